package com.dalnotro.cloner;

/**
 * Converts values of one class of a ClassMapping into the other.
 */
public interface TypeConverter {
}
