package com.dalnotro.cloner;

/**
 * How a session on the page store is opened. DEFAULT, the one mode, opens a non-exclusive
 * transaction.
 */
public enum SessionMode {
    DEFAULT
}
