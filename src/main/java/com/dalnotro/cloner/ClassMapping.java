package com.dalnotro.cloner;

/**
 * Immutable triple with no null checks, so any field may be null.
 */
public final class ClassMapping {
    public final Class fromClass;
    public final TypeConverter converter;
    public final Class toClass;

    public ClassMapping(Class cls, Class cls2, TypeConverter converter) {
        this.fromClass = cls;
        this.toClass = cls2;
        this.converter = converter;
    }
}
