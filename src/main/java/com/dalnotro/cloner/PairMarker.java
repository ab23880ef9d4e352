package com.dalnotro.cloner;

/** Marks the property that holds a field's number. */
public interface PairMarker {
    int tag();
}
