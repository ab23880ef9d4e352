/*
 * Walks a chain of keyed steps between two integer positions and checks keys against a filter.
 * walkRange reads index.map, where each position maps to a sorted map of reachable positions and
 * their values. At each position it takes the farthest step that does not pass the target and
 * collects that step's value. It returns null when a position has no entry or no usable step.
 * isKeyAllowed combines a direction check with an exclusion set.
 */
package com.dalnotro.cloner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeMap;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class RangeWalkKt {

    public static final List walkRange(NestedIndex index, int fromInclusive, int toInclusive) {
        Intrinsics.checkNotNullParameter(index, "<this>");
        // Equal endpoints give an empty list rather than null, even when fromInclusive has no
        // entry in the map.
        if (fromInclusive == toInclusive) {
            return CollectionsKt.emptyList();
        }
        boolean ascending = toInclusive > fromInclusive;
        List result = new ArrayList();
        int current = fromInclusive;
        while (ascending ? current < toInclusive : current > toInclusive) {
            LinkedHashMap map = index.map;
            boolean foundNext = false;
            Pair entry = null;

            // Ascending walks scan the children's keys from the highest down, descending walks from the lowest up
            if (ascending) {
                TreeMap children = (TreeMap) map.get(current);
                if (children != null) {
                    NavigableSet keys = children.descendingKeySet();
                    entry = new Pair(children, keys);
                }
            } else {
                TreeMap children = (TreeMap) map.get(current);
                if (children != null) {
                    Set keys = children.keySet();
                    entry = new Pair(children, keys);
                }
            }

            // A position with no entry means the target cannot be reached, so the whole walk fails
            // with null instead of returning a partial list.
            if (entry == null) {
                return null;
            }

            Map children = (Map) entry.getFirst();
            Iterator it = ((Iterable) entry.getSecond()).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                int next = ((Number) it.next()).intValue();
                if (ascending) {
                    // Accepts keys in (current, toInclusive]. Keys arrive highest first, so the
                    // first hit is the farthest step. Example: at 1 heading to 3 with keys {2, 3,
                    // 5}, 5 is skipped and 3 is taken, and the walk ends after one step.
                    if (current + 1 > next || next > toInclusive) {
                        continue;
                    }
                    Object value = children.get(next);
                    Intrinsics.checkNotNull(value);
                    result.add(value);
                    foundNext = true;
                    current = next;
                    break;
                } else {
                    // Mirror of the ascending case: it accepts keys in [toInclusive, current), and
                    // because keys arrive lowest first it takes the farthest step downward.
                    if (toInclusive > next || next >= current) {
                        continue;
                    }
                    Object value = children.get(next);
                    Intrinsics.checkNotNull(value);
                    result.add(value);
                    foundNext = true;
                    current = next;
                    break;
                }
            }

            // No key fell in range, so the walk fails with null.
            if (!foundNext) {
                return null;
            }
        }
        return result;
    }

    public static final boolean isKeyAllowed(RangeFilter filter, int key, int firstEntityKey) {
        Intrinsics.checkNotNullParameter(filter, "<this>");
        // When rejectDescending is set, keys above firstEntityKey are refused outright, before the
        // excludes are checked.
        if (key > firstEntityKey && filter.rejectDescending) {
            return false;
        }
        // With useExcludes false, every key is refused. Otherwise a null excluded set allows all
        // keys.
        if (filter.useExcludes) {
            Set excluded = filter.excluded;
            if (excluded == null || !excluded.contains(key)) {
                return true;
            }
        }
        return false;
    }
}
