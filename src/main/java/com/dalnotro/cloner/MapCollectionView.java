/*
 * Collection view whose behaviour is chosen by kind. Kind 0 works over a multimap's entries and
 * needs a backing object that is both a MapEntrySet and a MapNode. Kind 1 works over a MapValues,
 * and kind 2 over a BackingMap's values. clear, iterator and size treat any kind other than 0 or 1
 * as 2. contains, isEmpty, remove, removeAll and retainAll test for kind 2 explicitly, so other
 * kinds fall back to AbstractCollection there.
 */
package com.dalnotro.cloner;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Collection view over one of three kinds of backing objects, selected by kind.
public class MapCollectionView extends AbstractCollection {
    public final int kind;
    public final Object backing;

    public MapCollectionView(Object backing, int kind) {
        this.kind = kind;
        this.backing = backing;
    }

    /**
     * Shortcut for a kind-2 view over a BackingMap.
     */
    public MapCollectionView(BackingMap backingMap) {
        this.kind = 2;
        this.backing = backingMap;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((MapEntrySet) this.backing).clearAll();
                break;
            case 1:
                ((MapValues) this.backing).clear();
                break;
            default:
                ((BackingMap) this.backing).clear();
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // An entry (k, v) is present only when the collection stored under k contains v;
                // anything that is not a Map.Entry gives false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    ValueSet values = ((BackingMap) ((MapNode) this.backing).asMap()).getCollection(key);
                    if (values != null && values.contains(value)) {
                        return true;
                    }
                }
                return false;
            case 2:
                return ((BackingMap) this.backing).containsValue(obj);
            default:
                // Kind 1 falls back to AbstractCollection's linear scan through iterator().
                return super.contains(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        // Other kinds rely on AbstractCollection, which returns size() == 0.
        if (this.kind == 2) {
            return ((BackingMap) this.backing).isEmpty();
        } else {
            return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                MapEntrySet entrySet = (MapEntrySet) this.backing;
                return new EntryIterator(entrySet);
            case 1:
                MapValues values = (MapValues) this.backing;
                // If the MapValues has a delegate map, its own values iterator is used directly.
                Map delegate = values.delegateOrNull();
                return delegate != null ? delegate.values().iterator() : new MapValuesIterator(values, 2);
            default:
                BackingMap map = (BackingMap) this.backing;
                return new EntryWrapperIterator(map.entrySet().iterator());
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    ValueSet values = ((BackingMap) ((MapNode) this.backing).asMap()).getCollection(key);
                    // Removes only v from the collection under k, not the key itself; gives false
                    // if k has no collection.
                    if (values != null && values.remove(value)) {
                        return true;
                    }
                }
                return false;
            case 2: {
                boolean removed;
                try {
                    // AbstractCollection.remove finds the element through the iterator and calls
                    // iterator.remove; if that is unsupported, the fallback below runs.
                    removed = super.remove(obj);
                } catch (UnsupportedOperationException e) {
                    BackingMap map = (BackingMap) this.backing;
                    // The fallback removes the key of the first entry whose value matches,
                    // null-safe. With {a=1, b=1}, remove(1) removes only the first in iteration
                    // order.
                    Iterator iterator = map.entrySet().iterator();
                    removed = false;
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (ObjectUtils.nullSafeEquals(obj, entry.getValue())) {
                            // Changing the map while the iterator is open is fine because the loop
                            // breaks straight away.
                            map.remove(entry.getKey());
                            removed = true;
                            break;
                        }
                    }
                }
                return removed;
            }
            default:
                return super.remove(obj);
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 2: {
                boolean changed;
                try {
                    changed = super.removeAll(collection);
                } catch (UnsupportedOperationException e) {
                    // Collects every key whose value is in the argument, then removes those keys
                    // through the multimap's key set in one call.
                    HashSet keys = new HashSet();
                    BackingMap map = (BackingMap) this.backing;
                    for (Map.Entry entry : (Set<Map.Entry>) (Set) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            keys.add(entry.getKey());
                        }
                    }
                    changed = ((MapNode) map.multimap).keySet().removeAll(keys);
                }
                return changed;
            }
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 2: {
                boolean changed;
                try {
                    changed = super.retainAll(collection);
                } catch (UnsupportedOperationException e) {
                    // Keeps only the keys whose values are in the argument, by retaining that key
                    // set in the multimap.
                    HashSet keys = new HashSet();
                    BackingMap map = (BackingMap) this.backing;
                    for (Map.Entry entry : (Set<Map.Entry>) (Set) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            keys.add(entry.getKey());
                        }
                    }
                    changed = ((MapNode) map.multimap).keySet().retainAll(keys);
                }
                return changed;
            }
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // Kind 0 reports a stored total instead of counting entries.
                return ((MapEntrySet) this.backing).totalSize;
            case 1:
                return ((MapValues) this.backing).size();
            default:
                // Kind 2 and any other kind report one element per key in the BackingMap.
                return ((BackingMap) this.backing).size();
        }
    }
}
