package com.dalnotro.cloner;

/** Base of the slot types. */
public abstract class BaseSlot {
}
