package com.dalnotro.cloner;

/** Told the outcome of an authenticator session. */
public interface AccountCallback {
}
