package com.dalnotro.cloner;

/** Defaults of a Slot. */
public final class SlotDefaults {
    public static final String NAME = "Slot";
}
