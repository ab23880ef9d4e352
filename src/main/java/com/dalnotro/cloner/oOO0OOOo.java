package com.dalnotro.cloner;

/** A feature that a service call needs: its name and version. */
public final class oOO0OOOo {
    public final String name;
    public final long version;

    public oOO0OOOo(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
