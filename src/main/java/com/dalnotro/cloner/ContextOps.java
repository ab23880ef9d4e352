/*
 * Coroutine-context operations for one element, which acts as a context holding only itself.
 * Lookup returns the element when its key equals the requested key, and removal by that key leaves
 * the empty context. Adding a context folds it over the element with a ContextCombiner. Null keys
 * or contexts are rejected by Kotlin parameter checks.
 */
package com.dalnotro.cloner;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContextOps {
    public static ContextElement getElement(
            ContextElement self,
            ContextKey key) {
        Intrinsics.checkNotNullParameter(
                key,
                "key");

        boolean keyMatches = Intrinsics.areEqual(self.getKey(), key);

        if (!keyMatches) {
            return null;
        }

        return self;
    }

    public static CoroutineContext minusKey(
            ContextElement self,
            ContextKey key) {

        Intrinsics.checkNotNullParameter(
                key,
                "key");

        boolean keyMatches = Intrinsics.areEqual(
                self.getKey(),
                key);

        return keyMatches
                ? EmptyContext.INSTANCE
                : self;
    }

    public static CoroutineContext plus(
            ContextElement self,
            CoroutineContext context) {

        Intrinsics.checkNotNullParameter(
                context,
                "context");

        // Adding the empty context returns the element as is, so no fold or combiner runs.
        if (context == EmptyContext.INSTANCE) {
            return self;
        }

        return (CoroutineContext)
                context.fold(
                        self,
                        new ContextCombiner(1));
    }
}
