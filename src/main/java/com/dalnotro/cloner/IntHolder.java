package com.dalnotro.cloner;

/** A field's number, stored under PairMarker.class. */
public class IntHolder implements PairMarker {
    public final int tag;

    public IntHolder(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }
}
