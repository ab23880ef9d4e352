package com.dalnotro.cloner;

/** Optional hooks; each stays null until something sets it. */
public final class Hooks {
    public static HandleFactory handleFactory;
    public static Registry registry;

    /** Makes a handle from its arguments. */
    public interface HandleFactory {
        Object invoke(Object[] args);
    }

    /** Tells whether a handle is registered. */
    public interface Registry {
        boolean check(Object handle);
    }
}
