package com.google.android.gms.internal.ads;

import com.dalnotro.cloner.Ad;
import com.dalnotro.cloner.AdFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Stand-in for the Mobile Ads SDK's task chain: a future, the steps applied to it and a timeout. */
public final class zzfgq {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AdTimeout");
        thread.setDaemon(true);
        return thread;
    });

    private final Ad future;
    private final Executor executor;

    public zzfgq(Ad future, Executor executor) {
        this.future = future;
        this.executor = executor;
    }

    /** Applies fn to the result, on the executor. */
    public zzfgq zzf(zzgcu fn) {
        AdFuture next = new AdFuture(() -> null);
        future.addListener(() -> {
            try {
                Ad step = fn.zza(future.get());
                step.addListener(() -> copy(step, next), Runnable::run);
            } catch (ExecutionException e) {
                next.setException(e.getCause());
            } catch (Exception e) {
                next.setException(e);
            }
        }, executor);
        return new zzfgq(next, executor);
    }

    /** Fails with a TimeoutException when the result takes longer than the timeout. */
    public zzfgq zzi(int timeout, TimeUnit unit) {
        AdFuture next = new AdFuture(() -> null);
        TIMER.schedule(() -> next.setException(new TimeoutException("Timed out after " + timeout + " " + unit)), timeout, unit);
        future.addListener(() -> copy(future, next), Runnable::run);
        return new zzfgq(next, executor);
    }

    public Ad zza() {
        return future;
    }

    private static void copy(Ad from, AdFuture to) {
        try {
            to.set(from.get());
        } catch (ExecutionException e) {
            to.setException(e.getCause());
        } catch (Exception e) {
            to.setException(e);
        }
    }
}
