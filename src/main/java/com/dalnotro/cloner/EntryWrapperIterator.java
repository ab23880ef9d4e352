package com.dalnotro.cloner;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Walks the values of a map's entries; remove removes the current entry and clears its values,
 * so that their owner's count of pairs follows.
 */
public final class EntryWrapperIterator implements Iterator {
    public final Iterator entries;
    public Collection current;

    public EntryWrapperIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        current = (Collection) ((Map.Entry) entries.next()).getValue();
        return current;
    }

    @Override
    public void remove() {
        entries.remove();
        current.clear();
    }
}
