package com.dalnotro.cloner;

/**
 * Registers its chain when the class is loaded; invoking it always fails.
 */
public final class ThrowingPairSpecDepth1Alt implements MethodHandler {

    public static final ThrowingPairSpecDepth1Alt INSTANCE = new ThrowingPairSpecDepth1Alt();

    static {
        // Like ThrowingPairSpecDepth1, this is one unwrapped pair link on key 1.
        IntHolder key = new IntHolder(1);
        Chains.register(Chains.linkPair(PairMarker.class, key));
    }

    /**
     * Any call throws, and the failure carries the value.
     */
    public final void accept(Object value, Object other) {
        throw ErrorFactory.createError(value);
    }
}
