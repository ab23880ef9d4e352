package com.dalnotro.cloner;

/** A field's number, stored under TagAnnotation.class. */
public final class TagValue extends IntHolder implements TagAnnotation {
    public TagValue(int tag) {
        super(tag);
    }
}
