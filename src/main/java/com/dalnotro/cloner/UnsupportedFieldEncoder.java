package com.dalnotro.cloner;

public final class UnsupportedFieldEncoder implements PairHandler {

    /**
     * Single instance of {@link UnsupportedFieldEncoder}.
     */
    public static final UnsupportedFieldEncoder INSTANCE = new UnsupportedFieldEncoder();

    static {
        ChainBuilder.finish(
                ChainBuilder.propertyMap(PairMarker.class, new IntHolder(1)));
    }

    /**
     * Always throws the error built from value; context is ignored and nothing is encoded.
     */
    public void accept(final Object value, final Object context) {
        throw ErrorFactory.errorFor(value);
    }
}
