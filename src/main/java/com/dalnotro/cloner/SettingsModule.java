/*
 * Holds an untyped provider reference, set once in the constructor.
 */
package com.dalnotro.cloner;

/** Provides the signal settings. */
public final class SettingsModule {
    public final Object provider;

    public SettingsModule(Object provider) {
        this.provider = provider;
    }
}
