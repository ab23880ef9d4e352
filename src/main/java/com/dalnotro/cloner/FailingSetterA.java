package com.dalnotro.cloner;

public final class FailingSetterA implements MethodHandler {
    public static final FailingSetterA INSTANCE = new FailingSetterA();

    // Always fails.
    public final void accept(Object thisObj, Object value) {
        throw ErrorFactory.createError(thisObj);
    }

    // The results are discarded; the builder calls run for their side effects.
    static {
        ChainStep firstStep = new ChainStep(1);
        Class<ChainTarget> targetClass = ChainTarget.class;
        ChainBuilder.unmodifiableCopy(ChainBuilder.newStepMap(targetClass, ChainBuilder.nextStep(ChainBuilder.newStepMap(targetClass, firstStep), 2)));
    }
}
