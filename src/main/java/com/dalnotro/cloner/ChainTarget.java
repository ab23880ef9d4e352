/*
 * Marker key under which ChainStep field numbers are stored; declares nothing.
 */
package com.dalnotro.cloner;

public interface ChainTarget extends PairMarker {
}
