package com.dalnotro.cloner;

/** An ad event. */
public interface AdEvent {
}
