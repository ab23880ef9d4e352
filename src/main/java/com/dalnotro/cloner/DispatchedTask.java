package com.dalnotro.cloner;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The waiter of one suspension: resumeWith stores the outcome and, once the suspending call has
 * returned, resumes delegate with it (on its executor when delegate is dispatched). A resumption
 * that comes first is taken by getResult instead. Mode 2 tasks go back to their continuation's
 * slot for reuse.
 */
public final class DispatchedTask implements Runnable, Continuation {
    public static final AtomicReferenceFieldUpdater<DispatchedTask, Object> STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedTask.class, Object.class, "state");
    public static final AtomicIntegerFieldUpdater<DispatchedTask> DECISION_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(DispatchedTask.class, "decision");

    static final int UNDECIDED = 536870911;
    static final int SUSPENDED = 1;
    static final int RESUMED = 2;
    static final int DETACHED = 3;

    public final Continuation delegate;
    public final int resumeMode;
    public volatile Object state = Cancelled.INSTANCE;
    public volatile int decision = UNDECIDED;

    public DispatchedTask(Continuation delegate, int resumeMode) {
        this.delegate = delegate;
        this.resumeMode = resumeMode;
    }

    public Throwable getExceptionalResult(Object state) {
        return state instanceof Failure ? ((Failure) state).cause : null;
    }

    public Object getSuccessfulResult(Object state) {
        return state;
    }

    /** Takes the task out of use: later outcomes are dropped. */
    public void detach() {
        DECISION_UPDATER.set(this, DETACHED);
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        if (decision == DETACHED) {
            return;
        }
        STATE_UPDATER.set(this, result);
        if (DECISION_UPDATER.compareAndSet(this, UNDECIDED, RESUMED)) {
            return;
        }
        if (delegate instanceof DispatchedContinuation) {
            ((DispatchedContinuation) delegate).executor.execute(this);
        } else {
            run();
        }
    }

    /** COROUTINE_SUSPENDED if no outcome has come yet; else the outcome, a failure thrown. */
    public Object getResult() {
        if (DECISION_UPDATER.compareAndSet(this, UNDECIDED, SUSPENDED)) {
            return CoroutineState.COROUTINE_SUSPENDED;
        }
        Object current = state;
        release();
        Throwable exception = getExceptionalResult(current);
        if (exception != null) {
            ResultKt.throwOnFailure(current);
        }
        return getSuccessfulResult(current);
    }

    @Override
    public void run() {
        release();
        DispatchedTasks.resume(this, delegate, delegate instanceof DispatchedContinuation);
    }

    private void release() {
        if (resumeMode == 2) {
            DispatchedContinuation.TASK_UPDATER.compareAndSet((DispatchedContinuation) delegate, PendingState.PENDING, this);
        }
    }
}
