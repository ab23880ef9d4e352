/*
 * The chain nests four PairMarker pair links around an IntHolder of 1, with pairLevel 2, 3 and 4
 * applied between them, innermost first.
 */
package com.dalnotro.cloner;

/**
 * Registers its chain when the class is loaded; invoking it always fails.
 */
public final class ThrowingPairSpecDepth4 implements MethodHandler {

    /**
     * INSTANCE is created before the static block registers the chain, because static initializers
     * run in textual order.
     */
    public static final ThrowingPairSpecDepth4 INSTANCE = new ThrowingPairSpecDepth4();

    static {
        IntHolder key = new IntHolder(1);
        Class<PairMarker> marker = PairMarker.class;
        Chains.register(Chains.linkPair(marker,
                Chains.pairLevel(Chains.linkPair(marker,
                Chains.pairLevel(Chains.linkPair(marker, Chains.pairLevel(Chains.linkPair(marker, key), 2)), 3)), 4)));
    }

    public final void accept(Object value, Object other) {
        throw ErrorFactory.createError(value);
    }
}
