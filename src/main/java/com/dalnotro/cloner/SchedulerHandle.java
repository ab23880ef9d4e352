package com.dalnotro.cloner;

import java.util.concurrent.Executor;

/** Runs scheduled work. */
public interface SchedulerHandle extends Executor {
}
