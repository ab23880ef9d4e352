package com.dalnotro.cloner;

/**
 * A failed outcome: the result a frame resumes with, or the state of a task, that carries cause.
 */
public final class Failure {
    public final Throwable cause;

    public Failure(Throwable cause) {
        this.cause = cause;
    }
}
