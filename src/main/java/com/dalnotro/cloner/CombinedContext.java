/*
 * Stores a context as a chain of nodes, each holding a smaller context on the left and one
 * element. Lookup checks this node's element before the left side, fold visits the left side
 * first, and plus and minusKey build new nodes without changing any existing one.
 */
package com.dalnotro.cloner;

/**
 * A context of several elements: the ones in left and one more.
 */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext left;
    public final ContextElement element;

    public CombinedContext(CoroutineContext left, ContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public ContextElement get(ContextKey key) {
        ContextElement found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public Object fold(Object initial, ContextCombiner operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Folding the added context into this one with ContextCombiner makes each added element
        // replace any element of the same key.
        return context == EmptyContext.INSTANCE ? this : (CoroutineContext) context.fold(this, new ContextCombiner(1));
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        // A match in this node's element removes it by returning left alone.
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext rest = left.minusKey(key);
        // An unchanged left side means the key was absent, so this node is reused; an empty rest
        // collapses to the bare element.
        if (rest == left) {
            return this;
        }
        return rest == EmptyContext.INSTANCE ? element : new CombinedContext(rest, element);
    }
}
