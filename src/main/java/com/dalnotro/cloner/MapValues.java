/*
 * Small insertion-ordered map: up to eight entries live in parallel key and value arrays searched
 * linearly, and the ninth distinct key moves every entry into a LinkedHashMap, which then takes
 * every later put.
 */
package com.dalnotro.cloner;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map kept in two small arrays; once they are full it moves into a delegate map.
 */
public final class MapValues {
    public final Object[] keys = new Object[8];
    public final Object[] values = new Object[8];
    public int count;
    public Map delegate;

    public Map delegateOrNull() {
        return delegate;
    }

    public void put(Object key, Object value) {
        if (delegate != null) {
            delegate.put(key, value);
            return;
        }
        // A key already present, compared null-safely, has its value replaced in place without
        // growing count.
        for (int i = 0; i < count; i++) {
            if (ObjectUtils.nullSafeEquals(keys[i], key)) {
                values[i] = value;
                return;
            }
        }
        if (count == keys.length) {
            delegate = new LinkedHashMap();
            for (int i = 0; i < count; i++) {
                delegate.put(keys[i], values[i]);
            }
            delegate.put(key, value);
            return;
        }
        keys[count] = key;
        values[count++] = value;
    }

    public int size() {
        return delegate != null ? delegate.size() : count;
    }

    public void clear() {
        // Clearing drops the delegate too, so the map returns to its array form.
        delegate = null;
        Arrays.fill(keys, null);
        Arrays.fill(values, null);
        count = 0;
    }
}
