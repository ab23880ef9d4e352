package com.dalnotro.cloner;

import android.os.Bundle;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** The signals of an ad request, read from their JSON object, with the encoded response and timing extras. */
public final class SignalResponse {
    public final Map<String, String> signals = new HashMap<>();
    public String responseString;
    public Bundle extras;

    /** Keeps the object's string values; other values are skipped. */
    public SignalResponse(JsonReader reader, Object unused) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (reader.peek() == JsonToken.STRING) {
                signals.put(name, reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }
}
