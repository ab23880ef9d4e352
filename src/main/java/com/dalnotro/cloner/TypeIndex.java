package com.dalnotro.cloner;

/** A field's number, stored under MappedType.class. */
public final class TypeIndex extends IntHolder implements MappedType {
    public TypeIndex(int tag) {
        super(tag);
    }
}
