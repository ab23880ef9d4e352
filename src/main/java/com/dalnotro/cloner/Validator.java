/*
 * Throws NullPointerException on a null argument; otherwise it returns the argument unchanged, so
 * the call can be chained.
 */
package com.dalnotro.cloner;

/** Argument checks. */
public final class Validator {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
