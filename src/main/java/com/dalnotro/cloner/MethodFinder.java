package com.dalnotro.cloner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * A declared method found by reflection and made accessible; a lookup that finds nothing gives
 * null.
 */
public final class MethodFinder {
    public final Method method;

    public MethodFinder(Method method) {
        this.method = method;
    }

    public static MethodFinder findMethod(Class cls, String name, Class[] parameterTypes) {
        if (cls == null) {
            return null;
        }
        try {
            Method method = cls.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return new MethodFinder(method);
        } catch (Throwable notFound) {
            return null;
        }
    }

    /** The first declared method that takes exactly these parameter types. */
    public static MethodFinder find(Class cls, Class[] parameterTypes) {
        if (cls == null) {
            return null;
        }
        for (Method method : cls.getDeclaredMethods()) {
            if (Arrays.equals(method.getParameterTypes(), parameterTypes)) {
                method.setAccessible(true);
                return new MethodFinder(method);
            }
        }
        return null;
    }

    /** Calls the method as a static one; its own exceptions pass through unwrapped. */
    public Object invoke(Object[] args) {
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw MethodFinder.<RuntimeException>rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
