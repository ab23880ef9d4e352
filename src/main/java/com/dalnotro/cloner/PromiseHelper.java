/*
 * Returns a DispatchedTask for a continuation, reusing the task cached on a DispatchedContinuation
 * when it can. Other continuations get a new task built with 1, and a DispatchedContinuation that
 * yields no reusable task gets one built with 2.
 */
package com.dalnotro.cloner;

public abstract class PromiseHelper {

    public static final DispatchedTask toWaiter(Continuation continuation) {
        if (!(continuation instanceof DispatchedContinuation)) {
            return new DispatchedTask(continuation, 1);
        }
        DispatchedContinuation promise = (DispatchedContinuation) continuation;
        DispatchedTask old;
        // Takes over the task cached on the continuation and leaves the pending marker in its place.
        claim:
        while (true) {
            Object obj = DispatchedContinuation.TASK_UPDATER.get(promise);
            PendingState pendingState = PendingState.PENDING;
            if (obj == null) {
                DispatchedContinuation.TASK_UPDATER.set(promise, pendingState);
                old = null;
                break;
            }
            if (obj instanceof DispatchedTask) {
                do {
                    // The compareAndSet is retried only while the field still holds this task; if
                    // another value appears, the outer loop reads it again.
                    if (DispatchedContinuation.TASK_UPDATER.compareAndSet(promise, obj, pendingState)) {
                        old = (DispatchedTask) obj;
                        break claim;
                    }
                } while (DispatchedContinuation.TASK_UPDATER.get(promise) == obj);
            } else {
                // A pending marker or a Throwable is read again on the next pass; any other value
                // is rejected as inconsistent.
                if (obj != pendingState && !(obj instanceof Throwable)) {
                    throw new IllegalStateException(("Inconsistent state " + obj).toString());
                }
            }
        }
        if (old != null) {
            DispatchedTask task = old;
            Object it = DispatchedTask.STATE_UPDATER.get(task);
            // A task whose state records a failure cause is detached rather than reused, and a new
            // task is made below.
            if (it instanceof Failure && ((Failure) it).cause != null) {
                task.detach();
            } else {
                // Before reuse the task is reset: decision back to UNDECIDED and state set to
                // Cancelled.INSTANCE.
                DispatchedTask.DECISION_UPDATER.set(task, DispatchedTask.UNDECIDED);
                DispatchedTask.STATE_UPDATER.set(task, Cancelled.INSTANCE);
                return task;
            }
        }
        return new DispatchedTask(continuation, 2);
    }

}
