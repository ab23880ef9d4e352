package com.dalnotro.cloner;

import android.content.Context;

/** The application context, set once by the app's Application. */
public final class AppHolder {

    public static AppHolder instance;

    public final Context context;

    public AppHolder(Context context) {
        this.context = context;
    }
}
