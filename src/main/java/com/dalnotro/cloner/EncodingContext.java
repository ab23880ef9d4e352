package com.dalnotro.cloner;

/** Takes the fields of an object being encoded, one call a field. */
public interface EncodingContext {
    void add(EventField field, Object value);

    default void encode(EventField field, Object value) {
        add(field, value);
    }

    default void put(FieldKey key, Object value) {
        add(key, value);
    }
}
