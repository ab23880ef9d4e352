package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

/** Stand-in for the Mobile Ads SDK's timestamp store, kept in preferences. */
public class zzfse {
    private final SharedPreferences prefs;

    protected zzfse(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static zzfse zzj(Context context) {
        return new zzfse(context, "ads_timestamps");
    }

    /** The stored timestamp if it lies within the window and the ads code is not restricted, else -1. */
    public zzfsa zzh(long windowMs, boolean restricted) throws IOException {
        long timestamp = prefs.getLong("ts", -1L);
        if (restricted || timestamp == -1L || System.currentTimeMillis() - timestamp > windowMs) {
            return new zzfsa(-1L);
        }
        return new zzfsa(timestamp);
    }
}
