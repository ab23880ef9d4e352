package com.dalnotro.cloner;

/** Hears that a client failed to connect to its service. */
public interface ConnectionCallbacks {
}
