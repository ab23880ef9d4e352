/*
 * A base for read-only collections. The six mutators it overrides are final and throw
 * UnsupportedOperationException, so no subclass can turn them back on. Reads such as contains and
 * toArray come from AbstractCollection through the subclass's iterator and size.
 */
package com.dalnotro.cloner;

import java.util.AbstractCollection;
import java.util.Collection;

/**
 * Read-only collection base: every change is refused with UnsupportedOperationException.
 */
public abstract class ImmutableCollection extends AbstractCollection {
    public final int kind;

    protected ImmutableCollection(int kind) {
        this.kind = kind;
    }

    /**
     * Thrown before anything is looked at, so even adding to an empty collection fails.
     */
    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
