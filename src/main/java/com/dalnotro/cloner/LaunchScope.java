package com.dalnotro.cloner;

import java.util.concurrent.CountDownLatch;

/**
 * Root of launched work: the context it runs in, and its outcome once it has ended.
 */
public final class LaunchScope implements Continuation {
    public final CoroutineContext context;
    public final CountDownLatch done = new CountDownLatch(1);
    public volatile Object outcome;

    public LaunchScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        outcome = result;
        done.countDown();
    }
}
