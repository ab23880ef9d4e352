/*
 * Marker key under which ChainNode field numbers are stored; declares nothing.
 */
package com.dalnotro.cloner;

public interface ChainLink extends PairMarker {
}
