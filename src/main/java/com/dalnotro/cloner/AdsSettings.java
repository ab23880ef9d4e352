package com.dalnotro.cloner;

/** The settings the ads runtime keeps. */
public interface AdsSettings {
}
