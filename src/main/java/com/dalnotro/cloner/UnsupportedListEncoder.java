package com.dalnotro.cloner;

public final class UnsupportedListEncoder implements PairHandler {

    /**
     * Single instance of {@link UnsupportedListEncoder}.
     */
    public static final UnsupportedListEncoder INSTANCE = new UnsupportedListEncoder();

    static {
        ChainBuilder.finish(
                ChainBuilder.propertyMap(PairMarker.class, new IntHolder(1)));
    }

    /**
     * Every call throws the error built from value; context is never read.
     */
    public void accept(final Object value, final Object context) {
        throw ErrorFactory.errorFor(value);
    }
}
