package com.dalnotro.cloner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's default scheduler: one background thread. */
public final class SchedulerRegistry {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static final SchedulerHandle defaultScheduler = EXECUTOR::execute;
}
