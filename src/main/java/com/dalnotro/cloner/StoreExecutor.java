package com.dalnotro.cloner;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background thread of a store. CURRENT tells, on any thread, which store executor runs
 * it (null on other threads).
 */
public final class StoreExecutor implements Executor {
    public static final ThreadLocal<StoreExecutor> CURRENT = new ThreadLocal<>();

    private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
        Thread worker = new Thread(() -> {
            CURRENT.set(this);
            runnable.run();
        }, "BundleStore");
        worker.setDaemon(true);
        return worker;
    });

    @Override
    public void execute(Runnable command) {
        thread.execute(command);
    }
}
