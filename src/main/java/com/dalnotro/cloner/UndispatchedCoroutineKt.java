package com.dalnotro.cloner;

/**
 * The completion of an undispatched coroutine whose thread context a resumption changed. The app
 * starts no undispatched coroutines, so there is none to update.
 */
public final class UndispatchedCoroutineKt {
    public static UndispatchedCoroutineKt updateUndispatchedCompletion(Continuation continuation, CoroutineContext context, Object oldValue) {
        return null;
    }

    /** True when the caller is to restore the old thread context itself. */
    public boolean clearThreadContext() {
        return true;
    }
}
