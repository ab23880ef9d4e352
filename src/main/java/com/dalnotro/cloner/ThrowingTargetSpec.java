package com.dalnotro.cloner;

/**
 * Registers its chain when the class is loaded; invoking it always fails.
 */
public final class ThrowingTargetSpec implements MethodHandler {

    public static final ThrowingTargetSpec INSTANCE = new ThrowingTargetSpec();

    static {
        // The chain nests one link inside a level-2 wrapper, and both links use ChainTarget.
        ChainStep box = new ChainStep(1);
        Class<ChainTarget> target = ChainTarget.class;
        Chains.register(Chains.link(target, Chains.level(Chains.link(target, box), 2)));
    }

    /**
     * Any call throws. The value goes into the failure.
     */
    public final void accept(Object value, Object other) {
        throw ErrorFactory.createError(value);
    }
}
