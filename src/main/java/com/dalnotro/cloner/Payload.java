package com.dalnotro.cloner;

/**
 * The payload a StateHolder keeps.
 */
public interface Payload {
}
