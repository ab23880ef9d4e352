package com.dalnotro.cloner;

public abstract class ResultKt {
    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }

    /** Throws the cause of a failed outcome; any other value passes. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            throw ResultKt.<RuntimeException>rethrow(((Failure) result).cause);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
