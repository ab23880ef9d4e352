/*
 * A single-method interface that maps one value to another through apply.
 */
package com.dalnotro.cloner;

public interface Function {
    Object apply(Object value);
}
