package com.dalnotro.cloner;

import java.util.Map;
import java.util.Set;

/**
 * Keys with sets of values; totalSize counts the values under all keys.
 */
public final class MapEntrySet implements MapNode {
    public final BackingMap map = new BackingMap(this);
    public int totalSize;

    public boolean put(Object key, Object value) {
        ValueSet values = map.getCollection(key);
        if (values == null) {
            values = new ValueSet(this);
            map.put(key, values);
        }
        if (!values.add(value)) {
            return false;
        }
        totalSize++;
        return true;
    }

    /** The map's clear counts each key's values off totalSize. */
    public void clearAll() {
        map.clear();
    }

    @Override
    public Map asMap() {
        return map;
    }

    @Override
    public Set keySet() {
        return map.keySet();
    }
}
