package com.dalnotro.cloner;

import java.util.Set;

/**
 * Holds the library entries that are published together.
 */
public final class EntryPublisher {
    public final Set entries;

    public EntryPublisher(Set entries) {
        this.entries = entries;
    }
}
