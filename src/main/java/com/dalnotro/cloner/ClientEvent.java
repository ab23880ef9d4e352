package com.dalnotro.cloner;

/** A client event, encoded by LogEventEncoder2. */
public final class ClientEvent {
    public SystemInfo systemInfo;
    public Object eventName;
    public InputImageConstructionLogEvent inputImageConstructionLogEvent;
}
