/*
 * Empty abstract base class with no members; subclasses inherit nothing from it.
 */
package com.dalnotro.cloner;

public abstract class ObjectBase {
}
