package com.dalnotro.cloner;

/**
 * The class whose methods the app hooks and the hooks found on it; each stays null until the
 * hooks are installed.
 */
public abstract class HookTargets {
    public static Class targetClass;
    public static MethodFinder primaryHook;
    public static MethodFinder secondaryHook;
    public static MethodFinder tertiaryHook;
    public static MethodFinder finalHook;
    public static MethodFinder singleHook;
    public static MethodFinder fallbackHook;
}
