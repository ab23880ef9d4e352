package com.dalnotro.cloner;

/** Receives an ad's callbacks. */
public interface AdCallback {
}
