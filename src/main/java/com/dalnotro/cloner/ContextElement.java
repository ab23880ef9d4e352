package com.dalnotro.cloner;

/**
 * A context holding one element; ContextOps gives it lookup, minus key and plus.
 */
public interface ContextElement extends CoroutineContext {
    ContextKey getKey();
}
