package com.dalnotro.cloner;

/**
 * Registers its chain when the class is loaded; invoking it always fails.
 */
public final class ThrowingPairSpecDepth1 implements MethodHandler {

    public static final ThrowingPairSpecDepth1 INSTANCE = new ThrowingPairSpecDepth1();

    static {
        // This is a single pair link on key 1, with no level wrapper.
        IntHolder key = new IntHolder(1);
        Chains.register(Chains.linkPair(PairMarker.class, key));
    }

    /**
     * Any call throws. The value goes into the failure.
     */
    public final void accept(Object value, Object other) {
        throw ErrorFactory.createError(value);
    }
}
