package com.dalnotro.cloner;

/**
 * Collects the value that a ValueHolder is built from.
 */
public final class ValueBuilder {
    public Object value;
}
