package com.dalnotro.cloner;

/** A field's number, stored under KeyedType.class. */
public final class KeyIndex extends IntHolder implements KeyedType {
    public KeyIndex(int tag) {
        super(tag);
    }
}
