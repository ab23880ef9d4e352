/*
 * Empty abstract base class that declares no fields or methods.
 */
package com.dalnotro.cloner;

public abstract class AbstractSchema {
}
