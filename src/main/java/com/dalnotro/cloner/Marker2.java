/*
 * Empty marker interface; implementing it adds only a type tag.
 */
package com.dalnotro.cloner;

public interface Marker2 {
}
