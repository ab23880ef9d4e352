package com.dalnotro.cloner;

import java.lang.reflect.Constructor;

/**
 * The hooked constructor of HookTargets.targetClass, null until it is found.
 */
public abstract class ConstructorCache {
    public static Constructor cachedConstructor;
}
