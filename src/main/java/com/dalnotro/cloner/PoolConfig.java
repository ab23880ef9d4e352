package com.dalnotro.cloner;

/**
 * Size of a pool.
 */
public final class PoolConfig {
    public final int size;

    public PoolConfig(int size) {
        this.size = size;
    }
}
