/*
 * A marker for a field's number; ProtoTagImpl supplies the value.
 */
package com.dalnotro.cloner;

public interface ProtoTag extends PairMarker {
}
