/*
 * Wraps one ValueType taken from a builder. Equality compares that value with Objects.equals, so
 * two null values match. The hash over a one-element array stays consistent with equals.
 */
package com.dalnotro.cloner;

import java.util.Arrays;
import java.util.Objects;

public final class ValueHolder {
    public final ValueType value;

    public ValueHolder(ValueBuilder builder) {
        // The cast throws ClassCastException if the builder holds another type.
        this.value = (ValueType) builder.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof ValueHolder)) {
            return false;
        }

        return Objects.equals(value, ((ValueHolder) other).value);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{value});
    }
}
