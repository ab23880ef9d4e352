/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.dalnotro.cloner;

public abstract class AbstractPlaceholderB {}
