package com.dalnotro.cloner;

/**
 * Installs a context's thread-context elements around a resumption. The app's contexts carry none,
 * so there is nothing to install or restore.
 */
public abstract class ThreadContextKt {
    public static final Object NO_THREAD_ELEMENTS = new Object();

    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return NO_THREAD_ELEMENTS;
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
    }
}
