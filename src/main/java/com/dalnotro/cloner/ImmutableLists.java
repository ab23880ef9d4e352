package com.dalnotro.cloner;

public abstract class ImmutableLists {
    /** The one empty list that every empty range shares. */
    public static final ImmutableList EMPTY = new ImmutableArrayList(new Object[0], 0);
}
