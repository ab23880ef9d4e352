package com.dalnotro.cloner;

/** Builds the errors and messages that the encoders and checks throw. */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    /** The error of an encoder that does not support the value: it names the value's type. */
    public static RuntimeException createError(Object value) {
        return new UnsupportedOperationException("No encoder for " + (value == null ? null : value.getClass().getName()));
    }

    public static RuntimeException create(Object value) { return createError(value); }
    public static RuntimeException errorFor(Object value) { return createError(value); }
    public static RuntimeException forValue(Object value) { return createError(value); }
    public static RuntimeException toThrowable(Object value) { return createError(value); }
    public static RuntimeException wrap(Object value) { return createError(value); }

    public static StringBuilder rangeMessage(String fromLabel, int from, String toLabel, int to, String sizeLabel) {
        return new StringBuilder(fromLabel).append(from).append(toLabel).append(to).append(sizeLabel);
    }

    /** The ordinal of an enum constant stored as its 1-based value. */
    public static int ordinalOf(int value) {
        return value - 1;
    }

    public static void appendName(byte[] data, byte[] key, StringBuilder builder, String name) {
        builder.append(ByteDecoder.decode(data, key)).append(name);
    }

    public static String buildMessage(byte[] data, byte[] key, StringBuilder builder) {
        return builder.append(ByteDecoder.decode(data, key)).toString();
    }
}
