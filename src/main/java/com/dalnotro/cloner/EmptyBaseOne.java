/*
 * Declares an empty abstract class with no members or behavior of its own.
 */
package com.dalnotro.cloner;

public abstract class EmptyBaseOne {
}
