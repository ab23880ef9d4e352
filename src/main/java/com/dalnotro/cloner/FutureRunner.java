/*
 * Abstract task whose runTask body getFuture passes to zzcaf.zza.zza as a Runnable. Before running
 * the body, that Runnable records the executing thread in the volatile runnerThread.
 */
package com.dalnotro.cloner;

import com.google.android.gms.internal.ads.zzcaf;

public abstract class FutureRunner {
    private final Runnable task = () -> {
        setRunnerThread(this, Thread.currentThread());
        runTask();
    };
    private volatile Thread runnerThread;

    public static void setRunnerThread(FutureRunner runner, Thread thread) {
        runner.runnerThread = thread;
    }

    public Ad getFuture() {
        return zzcaf.zza.zza(this.task);
    }

    public abstract void runTask();
}
