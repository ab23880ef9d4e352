/*
 * A PairMarker subtype that declares nothing more; TagValue implements it.
 */
package com.dalnotro.cloner;

public interface TagAnnotation extends PairMarker {
}
