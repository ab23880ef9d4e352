package com.dalnotro.cloner;

/**
 * Declares no members; implementing it adds a type and no methods.
 */
public interface Marker {
}
