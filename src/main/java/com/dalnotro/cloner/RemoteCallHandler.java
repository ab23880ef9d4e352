package com.dalnotro.cloner;

/** A call run on a connected client, completing the given completion source. */
public interface RemoteCallHandler {
    void accept(Object client, Object completionSource);
}
