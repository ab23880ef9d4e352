package com.dalnotro.cloner;

/** The group that owns slots. */
public final class Group {
}
