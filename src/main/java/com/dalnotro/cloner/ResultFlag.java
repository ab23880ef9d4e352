/*
 * A one-shot task that callers complete through setResult, setException or cancel, and onto which
 * later steps chain. Its fields change only inside finish, under the object's monitor, and only
 * once. whenComplete queues an action until that moment or, if the task is already done, hands it
 * to its executor at once. continueWith and onSuccessContinue each return a new ResultFlag that
 * this task's outcome later completes, so chains of steps form.
 */
package com.dalnotro.cloner;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The app's task. It completes once, with a result, an exception or as cancelled; continuations
 * added before or after that run on their own executors once it has completed.
 */
public final class ResultFlag extends Task {
    /**
     * Actions waiting for completion; guarded by this and emptied by finish.
     */
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    public boolean complete;
    public boolean cancelled;
    public Object result;
    public Exception exception;

    @Override
    public synchronized boolean isSuccessful() {
        return complete && !cancelled && exception == null;
    }

    @Override
    public synchronized boolean isCanceled() {
        return cancelled;
    }

    /**
     * Checks run in order: incomplete throws IllegalStateException, cancelled throws
     * CancellationException, and a stored exception is rethrown wrapped in a RuntimeException.
     */
    @Override
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (cancelled) {
            throw new CancellationException("Task is already canceled.");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        finish(value, null, false);
    }

    public void setException(Exception error) {
        finish(null, error, false);
    }

    public void cancel() {
        finish(null, null, true);
    }

    /**
     * Any second completion throws IllegalStateException. The listener list is copied and cleared
     * under the lock but run after it is released, so no executor hand-off happens while the
     * monitor is held.
     */
    private void finish(Object value, Exception error, boolean cancel) {
        ArrayList<Runnable> pending;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            cancelled = cancel;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : pending) {
            listener.run();
        }
    }

    /**
     * The complete check and the enqueue share one lock with finish, so an action added during
     * completion is either in finish's snapshot or sees complete and runs directly; none is lost.
     */
    private void whenComplete(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                listeners.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    /** The next task completes with what the continuation returns, or fails with what it throws. */
    @Override
    public ResultFlag continueWith(Executor executor, TaskContinuation continuation) {
        ResultFlag next = new ResultFlag();
        whenComplete(executor, () -> {
            Object value;
            try {
                // The continuation receives this task whatever its outcome, so it also runs after
                // failure or cancellation; only its own exception fails next.
                value = continuation.then(this);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            next.setResult(value);
        });
        return next;
    }

    /**
     * A failed or cancelled task passes its outcome on without running the continuation; otherwise
     * the next task completes as the task the continuation returns.
     */
    @Override
    public ResultFlag onSuccessContinue(Executor executor, SuccessContinuation continuation) {
        ResultFlag next = new ResultFlag();
        whenComplete(executor, () -> {
            if (cancelled) {
                next.cancel();
                return;
            }
            if (exception != null) {
                next.setException(exception);
                return;
            }
            Task task;
            try {
                task = continuation.then(result);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            if (task == null) {
                next.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            // Forwards the returned task's outcome to next with the same precedence: cancelled
            // first, then exception, then result.
            task.continueWith(DirectExecutor.INSTANCE, done -> {
                if (done.isCanceled()) {
                    next.cancel();
                } else if (done.getException() != null) {
                    next.setException(done.getException());
                } else {
                    next.setResult(done.getResult());
                }
                return null;
            });
        });
        return next;
    }
}
