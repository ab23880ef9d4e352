package com.dalnotro.cloner;

/** Encodes a value into the context given as the second argument. */
public interface PairHandler {
    void accept(Object value, Object context);
}
