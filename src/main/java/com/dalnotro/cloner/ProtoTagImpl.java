package com.dalnotro.cloner;

/** A field's number, stored under ProtoTag.class. */
public final class ProtoTagImpl extends IntHolder implements ProtoTag {
    public ProtoTagImpl(int tag) {
        super(tag);
    }
}
