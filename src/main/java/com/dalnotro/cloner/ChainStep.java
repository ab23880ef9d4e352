package com.dalnotro.cloner;

/** A field's number, stored under ChainTarget.class. */
public final class ChainStep extends IntHolder implements ChainTarget {
    public ChainStep(int tag) {
        super(tag);
    }
}
