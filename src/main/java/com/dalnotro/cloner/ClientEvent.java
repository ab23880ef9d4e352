package com.dalnotro.cloner;

/** A client event, encoded by ClientEventEncoder. */
public final class ClientEvent {
    public SystemInfo systemInfo;
    public Object eventName;
    public InputImageConstructionLogEvent inputImageConstructionLogEvent;
}
