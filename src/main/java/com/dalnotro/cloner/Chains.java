/*
 * Each method forwards unchanged to ChainBuilder: mapOf, mapping, link and linkPair to
 * propertyMap; toProperties, build and register to freeze; indexed and pairLevel to withValue;
 * level to step.
 */
package com.dalnotro.cloner;

import java.util.HashMap;
import java.util.Map;

/** Builds field descriptor properties, as ChainBuilder does. */
public final class Chains {
    private Chains() {
    }

    public static HashMap<Class<?>, Object> mapOf(Class<?> marker, Object holder) { return ChainBuilder.propertyMap(marker, holder); }
    public static HashMap<Class<?>, Object> mapping(Class<?> marker, Object holder) { return ChainBuilder.propertyMap(marker, holder); }
    public static HashMap<Class<?>, Object> link(Class<?> marker, Object holder) { return ChainBuilder.propertyMap(marker, holder); }
    public static HashMap<Class<?>, Object> linkPair(Class<?> marker, Object holder) { return ChainBuilder.propertyMap(marker, holder); }

    /**
     * ClientEventEncoder passes each field's one-entry map through toProperties and keeps the
     * unmodifiable copy it returns.
     */
    public static Map<Class<?>, Object> toProperties(Map<Class<?>, Object> map) { return ChainBuilder.freeze(map); }
    public static Map<Class<?>, Object> build(Map<Class<?>, Object> map) { return ChainBuilder.freeze(map); }
    public static Map<Class<?>, Object> register(Map<Class<?>, Object> map) { return ChainBuilder.freeze(map); }

    public static IntHolder indexed(Map<Class<?>, Object> map, int tag) { return ChainBuilder.withValue(map, tag); }
    public static IntHolder pairLevel(Map<Class<?>, Object> map, int tag) { return ChainBuilder.withValue(map, tag); }
    /**
     * Unlike toProperties, level discards the frozen copy and returns only a new ChainStep.
     */
    public static ChainStep level(Map<Class<?>, Object> map, int tag) { return ChainBuilder.step(map, tag); }
}
