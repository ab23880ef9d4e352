/*
 * Holds two shared pool configurations, built with the arguments 4 and 5.
 */
package com.dalnotro.cloner;

public abstract class Presets {
    public static final PoolConfig
            smallPool = new PoolConfig(4),
            mediumPool = new PoolConfig(5);
}
