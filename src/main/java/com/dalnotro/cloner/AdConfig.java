package com.dalnotro.cloner;

/** The app's ad configuration, handed to each banner request. */
public final class AdConfig {
}
