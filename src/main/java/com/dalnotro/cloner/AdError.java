package com.dalnotro.cloner;

/** An ad error. */
public interface AdError {
}
