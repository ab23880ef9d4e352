package com.dalnotro.cloner;

/** The ads code's main-thread handler. */
public final class AdMobHub {
    public static final AdMobMessageHandler handler = new AdMobMessageHandler();
}
