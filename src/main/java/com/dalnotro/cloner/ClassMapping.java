/*
 * Immutable triple that pairs a source class and a target class with the TypeConverter linking
 * them.
 */
package com.dalnotro.cloner;

public final class ClassMapping {
    public final Class fromClass;
    public final TypeConverter converter;
    public final Class toClass;

    public ClassMapping(Class fromClass, Class toClass, TypeConverter converter) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.converter = converter;
    }
}
