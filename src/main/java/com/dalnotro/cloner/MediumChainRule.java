/*
 * PairHandler whose class load registers a six-level ChainLink chain and whose accept never
 * returns normally.
 */
package com.dalnotro.cloner;

public final class MediumChainRule implements PairHandler {
    public static final MediumChainRule INSTANCE = new MediumChainRule();

    // Evaluated once at class load for its side effects; the result is not kept.
    static {
        ChainNode root = new ChainNode(1);
        Class<ChainLink> c = ChainLink.class;
        // Built inside out: the root is wrapped, tagged with index 2, wrapped again, up to index
        // 6, giving six wraps. Only the outermost wrapper is registered.
        ChainBuilder.register(ChainBuilder.wrap(c,
                ChainBuilder.withIndex(ChainBuilder.wrap(c,
                ChainBuilder.withIndex(ChainBuilder.wrap(c,
                ChainBuilder.withIndex(ChainBuilder.wrap(c,
                ChainBuilder.withIndex(ChainBuilder.wrap(c, ChainBuilder.withIndex(ChainBuilder.wrap(c, root), 2)), 3)), 4)), 5)), 6)));
    }

    public final void accept(Object first, Object second) {
        // Every call throws what ErrorFactory.forValue builds from the first argument; the second
        // is ignored.
        throw ErrorFactory.forValue(first);
    }
}
