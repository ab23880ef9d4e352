/*
 * Flattens a map of keys to collections into one run of key and value pairs. hasNext moves to the
 * next key whose collection still has values, and next pairs the current key with that
 * collection's next value.
 */
package com.dalnotro.cloner;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks every key and value pair of a MapEntrySet, key by key.
 */
public final class EntryIterator implements Iterator {
    public final Iterator keys;
    public Object key;
    public Iterator values = Collections.emptyIterator();

    public EntryIterator(MapEntrySet entrySet) {
        this.keys = entrySet.map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        // Keys with empty collections are passed over, so they yield no pair; e.g. {a=[], b=[1,
        // 2]} gives (b, 1) then (b, 2). Each value must be a Collection, or the cast throws.
        while (!values.hasNext() && keys.hasNext()) {
            Map.Entry entry = (Map.Entry) keys.next();
            key = entry.getKey();
            values = ((Collection) entry.getValue()).iterator();
        }
        return values.hasNext();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Each pair is a new immutable entry, so calling setValue on it throws.
        return new AbstractMap.SimpleImmutableEntry(key, values.next());
    }
}
