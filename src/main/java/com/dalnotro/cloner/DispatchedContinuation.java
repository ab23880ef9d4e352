package com.dalnotro.cloner;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A continuation whose resumptions run on an executor. task caches the reusable DispatchedTask
 * that PromiseHelper.toWaiter hands out for it.
 */
public final class DispatchedContinuation implements Continuation {
    public static final AtomicReferenceFieldUpdater<DispatchedContinuation, Object> TASK_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "task");

    public final Executor executor;
    public final Continuation continuation;
    /** The number of thread-context elements of the context: the app's contexts have none. */
    public final Object countOrElement = 0;
    public volatile Object task;

    public DispatchedContinuation(Executor executor, Continuation continuation) {
        this.executor = executor;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        DispatchedTask task = new DispatchedTask(this, 0);
        DispatchedTask.STATE_UPDATER.set(task, result);
        executor.execute(task);
    }
}
