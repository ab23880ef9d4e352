package com.dalnotro.cloner;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future result of the ads code that tells listeners when it completes. */
public interface Ad extends Future {
    void addListener(Runnable listener, Executor executor);
}
