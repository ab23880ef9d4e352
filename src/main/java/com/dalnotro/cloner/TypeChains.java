/*
 * Static helpers that build and freeze the property maps of field descriptors by delegating to
 * ChainBuilder; nest returns a TypeStep that carries the tag.
 */
package com.dalnotro.cloner;

import java.util.HashMap;
import java.util.Map;

/** Builds field descriptor properties under ClassConsumer, as ChainBuilder does. */
public final class TypeChains {
    /**
     * Cannot be instantiated; every member is static.
     */
    private TypeChains() {
    }

    public static HashMap<Class<?>, Object> link(Class<?> marker, Object holder) { return ChainBuilder.propertyMap(marker, holder); }

    public static TypeStep nest(Map<Class<?>, Object> map, int tag) {
        ChainBuilder.freeze(map);
        return new TypeStep(tag);
    }

    public static Map<Class<?>, Object> complete(Map<Class<?>, Object> map) { return ChainBuilder.freeze(map); }
}
