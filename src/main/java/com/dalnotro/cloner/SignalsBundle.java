package com.dalnotro.cloner;

/** Render signals: the request JSON, or the signal data when there is none. */
public final class SignalsBundle {
    public final String requestJson;
    public final String signalData;

    public SignalsBundle(String requestJson, String signalData) {
        this.requestJson = requestJson;
        this.signalData = signalData;
    }
}
