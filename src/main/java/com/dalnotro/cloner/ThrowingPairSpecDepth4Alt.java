package com.dalnotro.cloner;

/**
 * Registers its chain when the class is loaded; invoking it always fails.
 */
public final class ThrowingPairSpecDepth4Alt implements MethodHandler {

    public static final ThrowingPairSpecDepth4Alt INSTANCE = new ThrowingPairSpecDepth4Alt();

    static {
        // This chain is the same as ThrowingPairSpecDepth4's. There are four pair links, levelled 2,
        // 3 and 4 outward from key 1.
        IntHolder key = new IntHolder(1);
        Class<PairMarker> marker = PairMarker.class;
        Chains.register(Chains.linkPair(marker,
                Chains.pairLevel(Chains.linkPair(marker,
                Chains.pairLevel(Chains.linkPair(marker, Chains.pairLevel(Chains.linkPair(marker, key), 2)), 3)), 4)));
    }

    /**
     * Any call throws, with the value in the failure.
     */
    public final void accept(Object value, Object other) {
        throw ErrorFactory.createError(value);
    }
}
