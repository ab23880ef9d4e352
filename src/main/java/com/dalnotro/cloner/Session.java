package com.dalnotro.cloner;

/** A session of the ads code. */
public interface Session {
}
