package com.dalnotro.cloner;

/** Encodes a value into the context given as the second argument. */
public interface MethodHandler {
    void accept(Object value, Object context);
}
