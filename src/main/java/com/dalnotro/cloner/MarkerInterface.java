/*
 * Empty marker interface that only inherits ExtendedMarker's members.
 */
package com.dalnotro.cloner;

public interface MarkerInterface extends ExtendedMarker {

}
