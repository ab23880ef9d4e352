/*
 * Iterates values in array order from index 0 up to the map's count, reading count on each
 * hasNext; next throws NoSuchElementException once past the end.
 */
package com.dalnotro.cloner;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the values held in a MapValues' own arrays.
 */
public final class MapValuesIterator implements Iterator {
    public final MapValues map;
    public final int kind;
    public int index;

    public MapValuesIterator(MapValues map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < map.count;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return map.values[index++];
    }
}
