package com.dalnotro.cloner;

public final class ShortChainRule implements PairHandler {
    public static final ShortChainRule INSTANCE = new ShortChainRule();

    // Evaluated once at class load for its side effects; the result is not kept.
    static {
        ChainNode root = new ChainNode(1);
        Class<ChainLink> c = ChainLink.class;
        // Three nested wraps of root, the inner two tagged with indexes 2 and 3.
        ChainBuilder.register(ChainBuilder.wrap(c,
                ChainBuilder.withIndex(ChainBuilder.wrap(c, ChainBuilder.withIndex(ChainBuilder.wrap(c, root), 2)), 3)));
    }

    /**
     * Always throws, built from first alone; second is ignored.
     */
    public final void accept(Object first, Object second) {
        throw ErrorFactory.forValue(first);
    }
}
