/*
 * Marker interface with no members beyond those of PairMarker.
 */
package com.dalnotro.cloner;

public interface MappedType extends PairMarker {
}
