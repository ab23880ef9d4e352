package com.dalnotro.cloner;

/**
 * The input a detector runs on.
 */
public interface DetectorInput {
}
