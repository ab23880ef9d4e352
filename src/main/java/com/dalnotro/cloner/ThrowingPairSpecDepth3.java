package com.dalnotro.cloner;

/**
 * Registers its chain when the class is loaded; invoking it always fails.
 */
public final class ThrowingPairSpecDepth3 implements MethodHandler {

    public static final ThrowingPairSpecDepth3 INSTANCE = new ThrowingPairSpecDepth3();

    static {
        // There are three nested pair links. The levels count outward, 2 then 3, from the
        // innermost link on key 1.
        IntHolder key = new IntHolder(1);
        Class<PairMarker> marker = PairMarker.class;
        Chains.register(Chains.linkPair(marker,
                Chains.pairLevel(Chains.linkPair(marker, Chains.pairLevel(Chains.linkPair(marker, key), 2)), 3)));
    }

    /**
     * Any call throws. The value goes into the failure.
     */
    public final void accept(Object value, Object other) {
        throw ErrorFactory.createError(value);
    }
}
