/*
 * Creates a ViewModel by reflection through the class's declared no-argument constructor,
 * accepting only a public one. Every failure becomes a RuntimeException naming the class, except
 * an exception thrown by the constructor itself, which passes out through sneakyThrow without
 * wrapping.
 */
package com.dalnotro.cloner;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

import kotlin.jvm.internal.Intrinsics;

public abstract class InstanceFactory {

    public static ViewModel createInstance(
            Class clazz) {
        Constructor<?> constructor;
        try {
            // A null parameter array means no parameter types, so this looks up the no-argument
            // constructor.
            constructor = clazz.getDeclaredConstructor(null);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Cannot create an instance of " + clazz, e);
        }
        boolean isPublic = Modifier.isPublic(constructor.getModifiers());
        if (isPublic) {
            try {
                Object instance = constructor.newInstance(null);
                Intrinsics.checkNotNull(instance);
                return (ViewModel) instance;
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + clazz, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + clazz, e);
            } catch (InvocationTargetException e) {
                // Rethrown unchanged; callers do not expect checked exceptions.
                throw InstanceFactory.<RuntimeException>sneakyThrow(e);
            }
        } else {
            throw new RuntimeException("Cannot create an instance of " + clazz);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
