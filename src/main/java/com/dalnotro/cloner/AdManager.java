/*
 * Keeps one eagerly created AdManager, reached through getInstance, which owns the single banner
 * requester.
 */
package com.dalnotro.cloner;

/** Holds the app's ad requesters. */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public final AdRequester bannerRequester = new AdRequester();

    public static AdManager getInstance() {
        return INSTANCE;
    }
}
