/*
 * Caches the value of a wrapped provider so it is computed at most once, using double-checked
 * locking on volatile fields. of() wraps a provider, or returns it unchanged if it is already a
 * DoubleCheckProvider, and marks the instance with the UNINITIALIZED sentinel. get() calls the
 * factory on first use, stores the result and drops the factory reference. An object made with the
 * bare constructor keeps instance null, so its get returns null without ever calling the factory.
 */
package com.dalnotro.cloner;

public final class DoubleCheckProvider implements MarkerInterface {
    public volatile Object instance;
    public volatile MarkerInterface factory;

    public DoubleCheckProvider() {
    }

    // Computes the value once under a lock; the factory is released afterwards.
    @Override
    public Object get() {
        // A single volatile read gives a fast path that takes no lock once the value is set.
        Object first = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (first == uninitialized) {
            synchronized (this) {
                if ((first = this.instance) == uninitialized) {
                    first = this.factory.get();
                    // Read again after factory.get(): if that call re-entered get and stored a
                    // different value, the dependency is circular and the code throws.
                    Object currentInstance = this.instance;
                    if (currentInstance != uninitialized && currentInstance != first) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + first + ". This is likely due to a circular dependency.");
                    }

                    this.instance = first;
                    this.factory = null;
                    return first;
                }
            }
        }

        return first;
    }

    static {
        // A private fresh Object is used so that any factory result, including null, can be told
        // apart from the unset state.
        UNINITIALIZED = new Object();
    }

    public static final Object UNINITIALIZED;


    public static DoubleCheckProvider of(MarkerInterface provider) {
        // Returning an existing wrapper avoids caching the same value twice.
        if (provider instanceof DoubleCheckProvider) {
            return (DoubleCheckProvider) provider;
        } else {
            DoubleCheckProvider doubleCheck = new DoubleCheckProvider();
            doubleCheck.instance = UNINITIALIZED;
            doubleCheck.factory = provider;
            return doubleCheck;
        }
    }
}
