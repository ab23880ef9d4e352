/*
 * Callback contract with three hooks: reset, start and stop.
 */
package com.dalnotro.cloner;

public interface LifecycleListener {
    void onReset();

    void onStart();

    void onStop();
}
