/*
 * Abstract checked exception base; only concrete subclasses can be thrown or caught.
 */
package com.dalnotro.cloner;

public abstract class CloneException extends Exception {
}
