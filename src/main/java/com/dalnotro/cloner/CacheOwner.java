package com.dalnotro.cloner;

/**
 * Owner of the cache that a Record belongs to.
 */
public interface CacheOwner {
}
