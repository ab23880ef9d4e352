package com.dalnotro.cloner;

import android.os.Bundle;

/** A bundle stored under a name and version. */
public final class KeyedBundle {
    public final String name;
    public final int version;
    public final Bundle bundle;

    public KeyedBundle(String name, int version, Bundle bundle) {
        this.name = name;
        this.version = version;
        this.bundle = bundle;
    }
}
