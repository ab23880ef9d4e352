package com.dalnotro.cloner;

/** Hears that a client connected to its service. */
public interface ConnectionListener {
}
