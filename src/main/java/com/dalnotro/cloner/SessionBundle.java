package com.dalnotro.cloner;

/**
 * Carries the session that a SessionHolder is built from.
 */
public final class SessionBundle {
    public Object session;
}
