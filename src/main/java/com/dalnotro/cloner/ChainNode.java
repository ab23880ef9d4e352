package com.dalnotro.cloner;

/** A field's number, stored under ChainLink.class. */
public final class ChainNode extends IntHolder implements ChainLink {
    public ChainNode(int tag) {
        super(tag);
    }
}
