/*
 * Handler that rejects every pair by throwing the error that ErrorFactory builds from the tag,
 * ignoring the value. The shared INSTANCE is created first. The static block then builds a chain
 * of four links, applies depths 2 to 4, finishes it and discards the result.
 */
package com.dalnotro.cloner;

public final class UnsupportedHandler2 implements PairHandler {
    public static final UnsupportedHandler2 INSTANCE = new UnsupportedHandler2();

    static {
        ChainNode seed = new ChainNode(1);
        Class<ChainLink> linkClass = ChainLink.class;
        ChainBuilder.finish(ChainBuilder.link(linkClass,
                ChainBuilder.withDepth(ChainBuilder.link(linkClass,
                ChainBuilder.withDepth(ChainBuilder.link(linkClass, ChainBuilder.withDepth(ChainBuilder.link(linkClass, seed), 2)), 3)), 4)));
    }

    public final void accept(Object tag, Object value) {
        throw ErrorFactory.forValue(tag);
    }

}
