/*
 * Single-method contract that maps one object to another, untyped.
 */
package com.dalnotro.cloner;

public interface ObjectFunction {
    Object apply(Object input);
}
