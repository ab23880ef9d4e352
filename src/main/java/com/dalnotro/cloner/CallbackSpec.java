package com.dalnotro.cloner;

/** The callback that a ServiceInfoInterface names. */
public interface CallbackSpec {
}
