package com.dalnotro.cloner;

import android.content.Context;

/** The settings a client connects with: the app's package. */
public final class ClientSettingsBuilder {
    public final String packageName;

    private ClientSettingsBuilder(String packageName) {
        this.packageName = packageName;
    }

    public static ClientSettingsBuilder getInstance(Context context) {
        return new ClientSettingsBuilder(context.getPackageName());
    }
}
