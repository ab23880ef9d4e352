package com.dalnotro.cloner;

/** How an API client runs its calls. */
public final class ClientOptions {
    public static final ClientOptions DEFAULT = new ClientOptions();
}
