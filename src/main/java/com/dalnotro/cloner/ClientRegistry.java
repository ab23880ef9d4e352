/*
 * Holds one app-wide instance, created when the class loads, whose request configuration callers
 * share through getInstance.
 */
package com.dalnotro.cloner;

/** The app-wide ads client settings. */
public final class ClientRegistry {
    private static final ClientRegistry INSTANCE = new ClientRegistry();

    public final RequestConfig requestConfiguration = new RequestConfig();

    public static ClientRegistry getInstance() {
        return INSTANCE;
    }
}
