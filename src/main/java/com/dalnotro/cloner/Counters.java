/*
 * Mutable holder of a fixed capacity plus count, state and two timestamps.
 */
package com.dalnotro.cloner;

public final class Counters {
    public final int capacity;
    public int count;
    public int state;
    public long lastTimestamp;
    public long lastSeen;

    public Counters(int capacity) {
        this.capacity = capacity;
    }
}
