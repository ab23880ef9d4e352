package com.dalnotro.cloner;

/**
 * A provider: get() hands out the value it stands for.
 */
public interface ExtendedMarker {
    Object get();
}
