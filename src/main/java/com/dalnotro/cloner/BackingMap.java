package com.dalnotro.cloner;

import java.util.HashMap;

/**
 * The key-to-values map of a MapNode; multimap points back at it.
 */
public final class BackingMap extends HashMap {
    public final MapNode multimap;

    public BackingMap(MapNode multimap) {
        this.multimap = multimap;
    }

    public ValueSet getCollection(Object key) {
        return (ValueSet) get(key);
    }

    @Override
    public void clear() {
        for (Object values : values()) {
            ((ValueSet) values).clear();
        }
        super.clear();
    }
}
