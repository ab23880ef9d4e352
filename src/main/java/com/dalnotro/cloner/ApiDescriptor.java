package com.dalnotro.cloner;

import android.content.ContentResolver;
import android.provider.Settings;

/** Names an API: its name, its client key and the builder of its client. */
public final class ApiDescriptor {
    public static final ApiDescriptor shared = new ApiDescriptor("Settings.API", new ClientKey(0), new ResultConverter(0));

    public final String name;
    public final ClientKey clientKey;
    public final ResultConverter clientBuilder;

    public ApiDescriptor(String name, ClientKey clientKey, ResultConverter clientBuilder) {
        this.name = name;
        this.clientKey = clientKey;
        this.clientBuilder = clientBuilder;
    }

    /** Reads the int setting name (mode 0 system, 1 secure, 2 global settings), or key when it is unset. */
    public int lookup(int mode, int key, String name) {
        ContentResolver resolver = AppHolder.instance.context.getContentResolver();
        if (mode == 2) {
            return Settings.Global.getInt(resolver, name, key);
        }
        return mode == 1 ? Settings.Secure.getInt(resolver, name, key) : Settings.System.getInt(resolver, name, key);
    }
}
