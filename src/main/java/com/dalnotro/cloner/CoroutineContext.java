package com.dalnotro.cloner;

/**
 * The app's coroutine context: a set of elements, one per key.
 */
public interface CoroutineContext {
    ContextElement get(ContextKey key);

    Object fold(Object initial, ContextCombiner operation);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(ContextKey key);
}
