package com.dalnotro.cloner;

/**
 * The fold step of plus: adds one element to the accumulated context, replacing the element of
 * the same key.
 */
public final class ContextCombiner {
    public final int kind;

    public ContextCombiner(int kind) {
        this.kind = kind;
    }

    public Object invoke(Object accumulated, Object element) {
        ContextElement added = (ContextElement) element;
        CoroutineContext rest = ((CoroutineContext) accumulated).minusKey(added.getKey());
        return rest == EmptyContext.INSTANCE ? added : new CombinedContext(rest, added);
    }
}
