/*
 * Singleton handler whose accept always throws the error that ErrorFactory builds from its first
 * argument.
 */
package com.dalnotro.cloner;

public final class ChainHolder implements MethodHandler {
    public static final ChainHolder INSTANCE = new ChainHolder();

    public final void accept(Object factory, Object that) {
        throw ErrorFactory.create(factory);
    }

    static {
        // Loading the class builds a chain on ChainTarget. It starts from step 1, wraps
        // alternating bind and withStep calls for steps 2 to 7, then completes the chain.
        ChainStep step1 = new ChainStep(1);
        Class<ChainTarget> target = ChainTarget.class;
        ChainBuilder.complete(ChainBuilder.bind(target,
            ChainBuilder.withStep(ChainBuilder.bind(target,
            ChainBuilder.withStep(ChainBuilder.bind(target,
            ChainBuilder.withStep(ChainBuilder.bind(target,
            ChainBuilder.withStep(ChainBuilder.bind(target,
            ChainBuilder.withStep(ChainBuilder.bind(target, ChainBuilder.withStep(ChainBuilder.bind(target, step1), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
