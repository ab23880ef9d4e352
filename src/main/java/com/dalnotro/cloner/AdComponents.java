package com.dalnotro.cloner;

/** The ads code's shared components. */
public final class AdComponents {
    public static final AdComponents INSTANCE = new AdComponents();

    public final AdUtil util = new AdUtil();
}
