package com.dalnotro.cloner;

/** Told the outcome of an AppPackage operation. */
public interface Callback3 {
}
