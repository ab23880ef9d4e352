package com.dalnotro.cloner;

/** Provides a client configuration together with the scheduler its work runs on. */
public final class ProviderFactory {
    public final ClientConfig config;
    public final SchedulerHandle scheduler;

    public ProviderFactory(ClientConfig config, SchedulerHandle scheduler) {
        this.config = config;
        this.scheduler = scheduler;
    }
}
