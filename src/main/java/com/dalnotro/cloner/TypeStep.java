package com.dalnotro.cloner;

/** A field's number, stored under ClassConsumer.class. */
public final class TypeStep extends IntHolder implements ClassConsumer {
    public TypeStep(int tag) {
        super(tag);
    }
}
