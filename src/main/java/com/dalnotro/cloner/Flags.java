package com.dalnotro.cloner;

/** App-wide switches. */
public final class Flags {

    // The mode a package uses when it asks for both: the primary one.
    public static boolean defaultFlag() {
        return true;
    }
}
