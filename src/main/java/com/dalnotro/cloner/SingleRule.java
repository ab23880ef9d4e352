package com.dalnotro.cloner;

public final class SingleRule implements PairHandler {
    public static final SingleRule INSTANCE = new SingleRule();

    // Evaluated once at class load for its side effects; the result is not kept.
    static {
        ChainNode root = new ChainNode(1);
        // A single wrap of root with no index tag.
        ChainBuilder.register(ChainBuilder.wrap(ChainLink.class, root));
    }

    /**
     * Always throws, built from first alone; second is ignored.
     */
    public final void accept(Object first, Object second) {
        throw ErrorFactory.forValue(first);
    }
}
