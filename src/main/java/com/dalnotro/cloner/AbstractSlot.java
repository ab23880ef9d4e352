/*
 * Abstract subtype of BaseSlot that declares no members of its own.
 */
package com.dalnotro.cloner;

public abstract class AbstractSlot extends BaseSlot {
}
