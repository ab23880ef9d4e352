package com.dalnotro.cloner;

import android.app.Application;

/** Holds the application for the providers that need it. */
public final class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
