package com.dalnotro.cloner;

/** A zoom session, encoded by SessionInfoWriter. */
public final class SessionInfo {
    public String appName;
    public String sessionId;
    public float startZoomLevel;
    public float endZoomLevel;
    public long durationMs;
    public PredictedArea predictedArea;
}
