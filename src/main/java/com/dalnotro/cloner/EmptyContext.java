/*
 * One shared context that holds nothing: lookups find nothing, folds return their start value
 * untouched, adding gives back the other context, and removing a key leaves it as is.
 */
package com.dalnotro.cloner;

/**
 * The context with no elements.
 */
public final class EmptyContext implements CoroutineContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    private EmptyContext() {
    }

    @Override
    public ContextElement get(ContextKey key) {
        return null;
    }

    @Override
    public Object fold(Object initial, ContextCombiner operation) {
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context;
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return this;
    }
}
