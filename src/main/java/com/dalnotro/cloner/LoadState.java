package com.dalnotro.cloner;

/**
 * Whether a page load found the page in the store.
 */
public enum LoadState {
    STORED,
    MISSING
}
