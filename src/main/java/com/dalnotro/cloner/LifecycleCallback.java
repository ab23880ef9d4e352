package com.dalnotro.cloner;

/** A callback of an ad's lifecycle. */
public interface LifecycleCallback {
}
