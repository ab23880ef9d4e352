/*
 * Marker type extending PairMarker; it declares no methods of its own.
 */
package com.dalnotro.cloner;

public interface ClassConsumer extends PairMarker {
}
