package com.dalnotro.cloner;

/** The ad request parameters of a screen. */
public final class AdRequestParams {
}
