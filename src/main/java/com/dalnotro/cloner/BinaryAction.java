package com.dalnotro.cloner;

/** Encodes a receiver into the context given as the second argument. */
public interface BinaryAction {
    void invoke(Object receiver, Object context);
}
