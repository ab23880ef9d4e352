package com.dalnotro.cloner;

/**
 * Told when a TimeoutWatchdog runs out before it is released.
 */
public interface Listener2 {
    void onTimeout();
}
