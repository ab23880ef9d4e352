package com.dalnotro.cloner;

/**
 * Registers its chain when the class is loaded; invoking it always fails.
 */
public final class ThrowingTargetSpecAlt implements MethodHandler {

    public static final ThrowingTargetSpecAlt INSTANCE = new ThrowingTargetSpecAlt();

    static {
        // This chain matches ThrowingTargetSpec's: one link wrapped at level 2 around a boxed 1.
        ChainStep box = new ChainStep(1);
        Class<ChainTarget> target = ChainTarget.class;
        Chains.register(Chains.link(target, Chains.level(Chains.link(target, box), 2)));
    }

    /**
     * Any call throws, with the value in the failure.
     */
    public final void accept(Object value, Object other) {
        throw ErrorFactory.createError(value);
    }
}
