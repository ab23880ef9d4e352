package com.dalnotro.cloner;

import java.lang.reflect.Field;

/**
 * A static field found by reflection and made accessible. A field that was not found reads as 0.
 */
public final class ClassRegistry {
    public final Field field;

    public ClassRegistry(Field field) {
        this.field = field;
    }

    public static ClassRegistry lookup(Class cls, String name) {
        Field field = null;
        if (cls != null) {
            try {
                field = cls.getDeclaredField(name);
                field.setAccessible(true);
            } catch (Throwable notFound) {
                field = null;
            }
        }
        return new ClassRegistry(field);
    }

    public int getInt() {
        if (field == null) {
            return 0;
        }
        try {
            return field.getInt(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
