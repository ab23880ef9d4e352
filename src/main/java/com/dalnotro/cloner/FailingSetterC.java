package com.dalnotro.cloner;

public final class FailingSetterC implements MethodHandler {
    public static final FailingSetterC INSTANCE = new FailingSetterC();

    // Always fails.
    public final void accept(Object thisObj, Object value) {
        throw ErrorFactory.createError(thisObj);
    }

    // The results are discarded; the builder calls run for their side effects.
    static {
        IntHolder firstHolder = new IntHolder(1);
        Class<PairMarker> markerClass = PairMarker.class;
        ChainBuilder.unmodifiableCopy(ChainBuilder.newHolderMap(markerClass,
                ChainBuilder.nextHolder(ChainBuilder.newHolderMap(markerClass, ChainBuilder.nextHolder(ChainBuilder.newHolderMap(markerClass, firstHolder), 2)), 3)));
    }
}
