/*
 * Mutable store of 20 float values and 20 timestamps, with head, count and last-value fields.
 */
package com.dalnotro.cloner;

public final class VelocityBuffer {
    public float lastValue = 0.0f;
    public int count = 0;
    public int head = 0;
    public final float[] values = new float[20];
    public final long[] timestamps = new long[20];
}
