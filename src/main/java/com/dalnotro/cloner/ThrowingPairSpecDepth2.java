package com.dalnotro.cloner;

/**
 * Registers its chain when the class is loaded; invoking it always fails.
 */
public final class ThrowingPairSpecDepth2 implements MethodHandler {

    public static final ThrowingPairSpecDepth2 INSTANCE = new ThrowingPairSpecDepth2();

    static {
        // There are two nested pair links. The outer one wraps the inner link on key 1 at level 2.
        IntHolder key = new IntHolder(1);
        Class<PairMarker> marker = PairMarker.class;
        Chains.register(Chains.linkPair(marker, Chains.pairLevel(Chains.linkPair(marker, key), 2)));
    }

    /**
     * Any call throws, with the value in the failure.
     */
    public final void accept(Object value, Object other) {
        throw ErrorFactory.createError(value);
    }
}
