package com.dalnotro.cloner;

public abstract class ReflectiveCache {

    public static final MethodRef primaryMethod;

    public static final MethodRef valueMethod;

    // -1 means the value has not been looked up yet.
    public static int cachedValue;

    static {
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        Class<?> targetClass = ClassLookup.findClass(ByteDecoder.decode(new byte[]{}, new byte[]{}));
        primaryMethod = MethodRef.find(targetClass, ByteDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]);
        valueMethod = MethodRef.find(targetClass, ByteDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]);
        ClassRegistry.resolve(targetClass, ByteDecoder.decode(new byte[]{}, new byte[]{}));
        cachedValue = -1;
    }

    public static int getCachedValue() {
        if (cachedValue == -1) {
            cachedValue = 0;
            MethodRef method = valueMethod;
            if (method != null) {
                cachedValue = (Integer) method.invoke(new Object[0]);
            }
        }
        return cachedValue;
    }
}
