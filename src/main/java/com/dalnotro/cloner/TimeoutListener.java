package com.dalnotro.cloner;

/**
 * Told when a TimeoutWatchdog runs out before it is released.
 */
public interface TimeoutListener {
    void onTimeout();
}
