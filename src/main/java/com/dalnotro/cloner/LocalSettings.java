package com.dalnotro.cloner;

/** Whether the ads code runs restricted. */
public interface LocalSettings {
    boolean isRestricted();
}
