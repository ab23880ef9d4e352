/*
 * Marker interface with no members beyond those of PairMarker.
 */
package com.dalnotro.cloner;

public interface KeyedType extends PairMarker {
}
