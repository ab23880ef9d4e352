package com.dalnotro.cloner;

/** A call to run on an API client: the features it needs, its runner and its method key. */
public final class TaskRequestBuilder {
    public Feature[] features;
    public ResultConverter runner;
    public boolean autoResolveMissingFeatures = true;
    public int methodKey;

    public TaskRequestBuilder build() {
        return this;
    }
}
