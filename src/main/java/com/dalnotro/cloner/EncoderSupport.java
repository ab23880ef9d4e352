/*
 * Thin forwards to ChainBuilder. annotationMap starts a property map for a marker. tagged freezes
 * a map and returns a ProtoTagImpl that carries only the tag number.
 */
package com.dalnotro.cloner;

import java.util.HashMap;
import java.util.Map;

/** Builds field descriptor properties under ProtoTag, as ChainBuilder does. */
public final class EncoderSupport {
    private EncoderSupport() {
    }

    public static HashMap<Class<?>, Object> annotationMap(Class<?> marker, Object holder) { return ChainBuilder.propertyMap(marker, holder); }

    public static ProtoTagImpl tagged(Map<Class<?>, Object> map, int tag) {
        ChainBuilder.freeze(map);
        return new ProtoTagImpl(tag);
    }

    /**
     * toProperties and freeze make the same ChainBuilder.freeze call under two names.
     */
    public static Map<Class<?>, Object> toProperties(Map<Class<?>, Object> map) { return ChainBuilder.freeze(map); }
    public static Map<Class<?>, Object> freeze(Map<Class<?>, Object> map) { return ChainBuilder.freeze(map); }
}
