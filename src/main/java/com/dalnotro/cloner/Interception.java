package com.dalnotro.cloner;

import java.util.concurrent.Executor;

/**
 * Context element that makes continuations in its context resume on its executor.
 */
public final class Interception implements ContextElement {
    public static final ContextKey KEY = new ContextKey();

    public final Executor executor;

    public Interception(Executor executor) {
        this.executor = executor;
    }

    /**
     * The continuation as its context's Interception dispatches it, or the continuation itself when
     * the context has none. A frame keeps the wrapper it was given the first time.
     */
    public static Continuation intercept(Continuation continuation) {
        BaseFrame frame = continuation instanceof BaseFrame ? (BaseFrame) continuation : null;
        if (frame != null && frame.intercepted != null) {
            return frame.intercepted;
        }
        Interception interception = (Interception) continuation.getContext().get(KEY);
        Continuation result = interception == null
                ? continuation
                : new DispatchedContinuation(interception.executor, continuation);
        if (frame != null) {
            frame.intercepted = result;
        }
        return result;
    }

    @Override
    public ContextKey getKey() {
        return KEY;
    }

    @Override
    public ContextElement get(ContextKey key) {
        return ContextOps.getElement(this, key);
    }

    @Override
    public Object fold(Object initial, ContextCombiner operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return ContextOps.plus(this, context);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return ContextOps.minusKey(this, key);
    }
}
