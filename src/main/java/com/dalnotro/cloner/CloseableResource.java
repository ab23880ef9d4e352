package com.dalnotro.cloner;

/**
 * Something held while work runs and released once it has ended.
 */
public interface CloseableResource {
    void release();
}
