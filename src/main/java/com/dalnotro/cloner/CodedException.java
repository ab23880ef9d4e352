package com.dalnotro.cloner;

/**
 * A failure with a message and a code.
 */
public final class CodedException extends Throwable {
    public final int code;

    public CodedException(String message, int code) {
        super(message);
        this.code = code;
    }
}
