package com.dalnotro.cloner;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks the values of a map's entries; remove removes the current entry.
 */
public final class EntryWrapperIterator implements Iterator {
    public final Iterator entries;

    public EntryWrapperIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return ((Map.Entry) entries.next()).getValue();
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
