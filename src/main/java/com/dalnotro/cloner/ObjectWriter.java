package com.dalnotro.cloner;

/** Writes an object's fields into the context given as the second argument. */
public interface ObjectWriter {
    void write(Object value, Object context);
}
