package com.dalnotro.cloner;

/**
 * A value that a ValueHolder holds.
 */
public interface ValueType {
}
