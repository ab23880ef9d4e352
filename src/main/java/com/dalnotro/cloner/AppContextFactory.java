/*
 * Holds the Application passed in at construction and exposes it as a final field.
 */
package com.dalnotro.cloner;

import android.app.Application;

/** Provides the application context. */
public final class AppContextFactory {
    public final Application application;

    public AppContextFactory(Application application) {
        this.application = application;
    }
}
