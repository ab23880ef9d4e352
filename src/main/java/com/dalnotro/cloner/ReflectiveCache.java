/*
 * When the class loads, it looks up a class and two no-argument methods by decoded names, then
 * lazily reads an int through one of them.
 */
package com.dalnotro.cloner;

public abstract class ReflectiveCache {

    public static final MethodFinder primaryMethod;

    public static final MethodFinder valueMethod;

    // -1 means the value has not been looked up yet.
    public static int cachedValue;

    static {
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        Class<?> targetClass = ClassLoadersKt.classForName(ByteDecoder.decode(new byte[]{}, new byte[]{}));
        primaryMethod = MethodFinder.findMethod(targetClass, ByteDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]);
        valueMethod = MethodFinder.findMethod(targetClass, ByteDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]);
        ClassRegistry.lookup(targetClass, ByteDecoder.decode(new byte[]{}, new byte[]{}));
        cachedValue = -1;
    }

    /**
     * Invokes valueMethod at most once. The -1 marker becomes 0 before the call, so a missing
     * method or a throwing invoke leaves 0 cached for every later call.
     */
    public static int getCachedValue() {
        if (cachedValue == -1) {
            cachedValue = 0;
            MethodFinder method = valueMethod;
            if (method != null) {
                cachedValue = (Integer) method.invoke(new Object[0]);
            }
        }
        return cachedValue;
    }
}
