/*
 * Resolves class names to Class objects. classForName uses the default Class.forName lookup and
 * returns null on any Exception. loadClasses maps each name, in order, to a primitive class, to
 * one special-cased name tried through Class.forName first, or to a class from the given loader.
 * Any failure in loadClasses escapes unchecked through rethrowUnchecked, so callers get the
 * original throwable without a throws clause.
 */
package com.dalnotro.cloner;

public abstract class ClassLoadersKt {
    public static Class classForName(String qualifiedName) {
        try {
            return Class.forName(qualifiedName);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Returns an array with the same length and order as qualifiedNames, and an empty varargs call
     * gives an empty array.
     */
    public static Class[] loadClasses(ClassLoader loader, String... qualifiedNames) {
        try {
            Class[] classes = new Class[qualifiedNames.length];
            for (int i = 0; i < qualifiedNames.length; i++) {
                Class clazz = null;

                // Primitive type names resolve to their class objects instead of being loaded
                String[] primitiveNames = {
                    ByteDecoder.decode(new byte[]{}, new byte[]{}),
                    ByteDecoder.decode(new byte[]{}, new byte[]{}),
                    ByteDecoder.decode(new byte[]{}, new byte[]{}),
                    ByteDecoder.decode(new byte[]{}, new byte[]{}),
                    ByteDecoder.decode(new byte[]{}, new byte[]{}),
                    ByteDecoder.decode(new byte[]{}, new byte[]{}),
                    ByteDecoder.decode(new byte[]{}, new byte[]{}),
                    ByteDecoder.decode(new byte[]{}, new byte[]{}),
                    ByteDecoder.decode(new byte[]{}, new byte[]{})
                };

                // Paired by position with primitiveNames, so both arrays must keep the same order
                // and the same length of nine.
                Class<?>[] primitiveClasses = {
                    int.class,
                    long.class,
                    boolean.class,
                    byte.class,
                    short.class,
                    char.class,
                    float.class,
                    double.class,
                    void.class
                };

                // The first equal name wins. A null element in qualifiedNames makes equals throw,
                // and the outer catch rethrows that NullPointerException.
                for (int pi = 0; pi < primitiveNames.length; pi++) {
                    if (qualifiedNames[i].equals(primitiveNames[pi])) {
                        clazz = primitiveClasses[pi];
                        break;
                    }
                }

                if (clazz == null) {
                    // One name is tried through Class.forName before the supplied loader. If that
                    // throws anything, the loader is asked for the requested name instead.
                    if (qualifiedNames[i].equals(ByteDecoder.decode(new byte[]{}, new byte[]{}))) {
                        try {
                            clazz = Class.forName(ByteDecoder.decode(new byte[]{}, new byte[]{}));
                        } catch (Throwable ignored) {
                            clazz = loader.loadClass(qualifiedNames[i]);
                        }
                    } else {
                        clazz = loader.loadClass(qualifiedNames[i]);
                    }
                }

                classes[i] = clazz;
            }
            return classes;
        } catch (Throwable undeclared) {
            // Throwing the return value keeps the compiler satisfied, since rethrowUnchecked
            // itself never returns normally.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
