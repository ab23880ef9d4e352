/*
 * Thin forwards to ChainBuilder. withProperty starts a property map for a marker, and withIndex
 * freezes a map and returns a TagValue that carries only the tag.
 */
package com.dalnotro.cloner;

import java.util.HashMap;
import java.util.Map;

/** Builds field descriptor properties under TagAnnotation, as ChainBuilder does. */
public final class FieldDescriptors {
    private FieldDescriptors() {
    }

    public static HashMap<Class<?>, Object> withProperty(Class<?> marker, Object holder) { return ChainBuilder.propertyMap(marker, holder); }

    public static TagValue withIndex(Map<Class<?>, Object> map, int tag) {
        ChainBuilder.freeze(map);
        return new TagValue(tag);
    }

    /**
     * register only freezes the map and returns the result.
     */
    public static Map<Class<?>, Object> register(Map<Class<?>, Object> map) { return ChainBuilder.freeze(map); }
}
