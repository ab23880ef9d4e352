package com.dalnotro.cloner;

/**
 * Map entries stored in one array, each key followed by its value; size counts the entries.
 */
public final class CompactMap {
    public final Object[] keysAndValues;
    public final int size;

    public CompactMap(Object[] keysAndValues, int size) {
        this.keysAndValues = keysAndValues;
        this.size = size;
    }
}
