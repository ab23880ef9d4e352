/*
 * Adapts a Runnable to Android's OnBackInvokedCallback so back navigation runs it; it runs on
 * every back invocation, not just once.
 */
package com.dalnotro.cloner;

import android.window.OnBackInvokedCallback;

/**
 * Runs its runnable when back is invoked.
 */
public final class RunnableCallback implements OnBackInvokedCallback {
    public final Runnable runnable;

    public RunnableCallback(Runnable runnable, int kind) {
        this.runnable = runnable;
    }

    @Override
    public void onBackInvoked() {
        runnable.run();
    }
}
