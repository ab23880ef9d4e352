package com.dalnotro.cloner;

/** The app-wide ad loader; holds the ad configuration. */
public final class AdLoader {
    public final Object config;

    public AdLoader(Object config) {
        this.config = config;
    }
}
