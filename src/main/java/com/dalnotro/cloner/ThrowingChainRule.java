/*
 * PairHandler whose class load registers a seven-level ChainLink chain and whose accept never
 * returns normally.
 */
package com.dalnotro.cloner;

public final class ThrowingChainRule implements PairHandler {
    public static final ThrowingChainRule INSTANCE = new ThrowingChainRule();

    // Evaluated once at class load for its side effects; the result is not kept.
    static {
        ChainNode root = new ChainNode(1);
        Class<ChainLink> c = ChainLink.class;
        // Seven wraps around the root, with indexes 2 through 7 between them from innermost
        // outward. Only the outermost wrapper is registered.
        ChainBuilder.register(ChainBuilder.wrap(c,
                ChainBuilder.withIndex(ChainBuilder.wrap(c,
                ChainBuilder.withIndex(ChainBuilder.wrap(c,
                ChainBuilder.withIndex(ChainBuilder.wrap(c,
                ChainBuilder.withIndex(ChainBuilder.wrap(c,
                ChainBuilder.withIndex(ChainBuilder.wrap(c, ChainBuilder.withIndex(ChainBuilder.wrap(c, root), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    public final void accept(Object first, Object second) {
        // Always throws what ErrorFactory.forValue builds from the first argument; the second is
        // unused.
        throw ErrorFactory.forValue(first);
    }
}
