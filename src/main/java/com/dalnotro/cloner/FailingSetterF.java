package com.dalnotro.cloner;

public final class FailingSetterF implements MethodHandler {
    public static final FailingSetterF INSTANCE = new FailingSetterF();

    // Always fails.
    public final void accept(Object thisObj, Object value) {
        throw ErrorFactory.createError(thisObj);
    }

    // The result is discarded; the builder calls run for their side effects.
    static {
        IntHolder firstHolder = new IntHolder(1);
        ChainBuilder.unmodifiableCopy(ChainBuilder.newHolderMap(PairMarker.class, firstHolder));
    }
}
