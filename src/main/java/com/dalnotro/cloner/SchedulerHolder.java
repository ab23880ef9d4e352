/*
 * Holds one scheduler handle, fixed at construction, for code that needs it.
 */
package com.dalnotro.cloner;

public final class SchedulerHolder {
    public final SchedulerHandle scheduler;

    public SchedulerHolder(SchedulerHandle scheduler) {
        this.scheduler = scheduler;
    }
}
