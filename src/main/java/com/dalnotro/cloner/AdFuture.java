/*
 * A FutureTask that runs its queued listeners once it completes, whether by running its task, by
 * set or by setException; immediate and failed build futures that are already complete.
 */
package com.dalnotro.cloner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/** An Ad that a task or a caller completes; its listeners run once it is done. */
public class AdFuture extends FutureTask implements Ad {
    /**
     * Guarded by its own lock; each entry wraps a listener together with its executor, and done
     * empties the list.
     */
    private final List<Runnable> listeners = new ArrayList<>();

    public AdFuture(Callable callable) {
        super(callable);
    }

    public AdFuture(Runnable runnable, Object result) {
        super(runnable, result);
    }

    public static AdFuture immediate(Object value) {
        AdFuture future = new AdFuture(() -> value);
        future.run();
        return future;
    }

    public static AdFuture failed(Throwable throwable) {
        AdFuture future = new AdFuture(() -> null);
        future.setException(throwable);
        return future;
    }

    @Override
    public void set(Object value) {
        super.set(value);
    }

    @Override
    public void setException(Throwable throwable) {
        super.setException(throwable);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (listeners) {
            // isDone is checked under the same lock that done takes, so a listener is either
            // queued before done copies the list or is run directly below, and is not missed.
            if (!isDone()) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    protected void done() {
        List<Runnable> ready;
        synchronized (listeners) {
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Listeners run outside the lock, so one that calls addListener does not block; isDone is
        // already true, so new listeners run at once.
        for (Runnable listener : ready) {
            listener.run();
        }
    }
}
