package com.dalnotro.cloner;

/**
 * The state of a DispatchedTask that holds no outcome yet.
 */
public final class Cancelled {
    public static final Cancelled INSTANCE = new Cancelled();
}
