package com.dalnotro.cloner;

/**
 * Encodes fields as text, one line "number name=value" a field in the order they are added.
 * A null value is left out.
 */
public final class TextEncodingContext implements EncodingContext {
    private final StringBuilder out = new StringBuilder();

    @Override
    public void add(EventField field, Object value) {
        if (value == null) {
            return;
        }
        int number = 0;
        for (Object property : field.properties.values()) {
            if (property instanceof PairMarker) {
                number = ((PairMarker) property).tag();
            }
        }
        out.append(number).append(' ').append(field.name).append('=').append(value).append('\n');
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
