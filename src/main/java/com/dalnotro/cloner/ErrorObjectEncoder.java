package com.dalnotro.cloner;

public final class ErrorObjectEncoder implements PairHandler {

    /**
     * Single instance of {@link ErrorObjectEncoder}.
     */
    public static final ErrorObjectEncoder INSTANCE = new ErrorObjectEncoder();

    static {
        ChainBuilder.finish(
                ChainBuilder.propertyMap(PairMarker.class,
                        ChainBuilder.withValue(
                                ChainBuilder.propertyMap(PairMarker.class, new IntHolder(1)), 2)));
    }

    /**
     * Always throws the error built from value, so nothing is ever encoded, and context is ignored.
     */
    public void accept(final Object value, final Object context) {
        throw ErrorFactory.errorFor(value);
    }
}
