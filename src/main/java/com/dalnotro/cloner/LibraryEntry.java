/*
 * Immutable pair of a library's name and version string, both set once at construction.
 */
package com.dalnotro.cloner;

/**
 * A library name and version.
 */
public final class LibraryEntry {
    public final String name;
    public final String version;

    public LibraryEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
