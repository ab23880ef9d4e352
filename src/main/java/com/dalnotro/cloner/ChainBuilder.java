/*
 * Apart from the string and time helpers at the end, each method is or calls one of seven cores.
 * propertyMap makes a fresh mutable one-entry HashMap, and freeze returns an unmodifiable copy.
 * withValue, step, withIndex, nextIndex and next each freeze a map and return a new holder
 * carrying tag. In those step cores the frozen copy is discarded, so the caller gets only the
 * holder and its own map is left unchanged.
 */
package com.dalnotro.cloner;

import android.os.Bundle;

import java.time.Clock;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds field descriptor properties: a one-entry map from a marker type to the field's number
 * holder, frozen into an unmodifiable copy. A step freezes the map of one field and starts the
 * holder of the next.
 */
public final class ChainBuilder {
    /**
     * Only static helpers; no instances are made.
     */
    private ChainBuilder() {
    }

    /**
     * Each call returns a new HashMap, so callers may add further entries before freezing.
     */
    public static HashMap<Class<?>, Object> propertyMap(Class<?> marker, Object holder) {
        HashMap<Class<?>, Object> map = new HashMap<>();
        map.put(marker, holder);
        return map;
    }

    public static HashMap<Class<?>, Object> linkMap(Class<?> marker, Object holder) { return propertyMap(marker, holder); }
    public static HashMap<Class<?>, Object> link(Class<?> marker, Object holder) { return propertyMap(marker, holder); }
    public static HashMap<Class<?>, Object> linkPair(Class<?> marker, Object holder) { return propertyMap(marker, holder); }
    public static HashMap<Class<?>, Object> wrap(Class<?> marker, Object holder) { return propertyMap(marker, holder); }
    public static HashMap<Class<?>, Object> bindToMap(Class<?> marker, Object holder) { return propertyMap(marker, holder); }
    public static HashMap<Class<?>, Object> bind(Class<?> marker, Object holder) { return propertyMap(marker, holder); }
    public static HashMap<Class<?>, Object> newStepMap(Class<?> marker, Object holder) { return propertyMap(marker, holder); }
    public static HashMap<Class<?>, Object> newHolderMap(Class<?> marker, Object holder) { return propertyMap(marker, holder); }

    /**
     * Copying before wrapping means later changes to the argument never show in the result, and
     * writes to the result throw UnsupportedOperationException.
     */
    public static Map<Class<?>, Object> freeze(Map<Class<?>, Object> map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    public static Map<Class<?>, Object> finish(Map<Class<?>, Object> map) { return freeze(map); }
    public static Map<Class<?>, Object> seal(Map<Class<?>, Object> map) { return freeze(map); }
    public static Map<Class<?>, Object> register(Map<Class<?>, Object> map) { return freeze(map); }
    public static Map<Class<?>, Object> complete(Map<Class<?>, Object> map) { return freeze(map); }
    public static Map<Class<?>, Object> unmodifiableCopy(Map<Class<?>, Object> map) { return freeze(map); }

    /**
     * For example, withValue(map, 37) returns an IntHolder carrying 37, and the map is left
     * untouched.
     */
    public static IntHolder withValue(Map<Class<?>, Object> map, int tag) {
        freeze(map);
        return new IntHolder(tag);
    }

    public static IntHolder stepMap(Map<Class<?>, Object> map, int tag) { return withValue(map, tag); }
    public static IntHolder stepPair(Map<Class<?>, Object> map, int tag) { return withValue(map, tag); }
    public static IntHolder chain(Map<Class<?>, Object> map, int tag) { return withValue(map, tag); }
    public static IntHolder nextHolder(Map<Class<?>, Object> map, int tag) { return withValue(map, tag); }

    /**
     * Same as withValue, but returns a ChainStep, the holder stored under ChainTarget.class.
     */
    public static ChainStep step(Map<Class<?>, Object> map, int tag) {
        freeze(map);
        return new ChainStep(tag);
    }

    public static ChainStep withStep(Map<Class<?>, Object> map, int tag) { return step(map, tag); }
    public static ChainStep nextStep(Map<Class<?>, Object> map, int tag) { return step(map, tag); }

    /**
     * Returns a ChainNode, the holder stored under ChainLink.class.
     */
    public static ChainNode withIndex(Map<Class<?>, Object> map, int tag) {
        freeze(map);
        return new ChainNode(tag);
    }

    public static ChainNode withDepth(Map<Class<?>, Object> map, int tag) { return withIndex(map, tag); }

    public static KeyIndex nextIndex(Map<Class<?>, Object> map, int tag) {
        freeze(map);
        return new KeyIndex(tag);
    }

    public static TypeIndex next(Map<Class<?>, Object> map, int tag) {
        freeze(map);
        return new TypeIndex(tag);
    }

    /**
     * appendInt(5, "step") gives "step5"; the prefix comes first even though it is the second
     * argument.
     */
    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }

    /**
     * joinRange(1, 3, "from ", " to ") gives "from 1 to 3", so the labels must carry their own
     * spacing.
     */
    public static String joinRange(int from, int to, String fromLabel, String toLabel) {
        return fromLabel + from + toLabel + to;
    }

    /** Stores the clock's current time in milliseconds under key. */
    public static void putElapsedTime(Clock clock, Bundle bundle, String key) {
        bundle.putLong(key, clock.millis());
    }
}
