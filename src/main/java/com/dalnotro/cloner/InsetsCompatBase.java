/*
 * Adds cutout reads to the base inset view. When the platform has no cutout, the result is null
 * rather than an empty CutoutInfo.
 */
package com.dalnotro.cloner;

import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Adds the display cutout (API 28).
 */
public class InsetsCompatBase extends InsetsImplBase {
    public InsetsCompatBase(InsetsSet insets, WindowInsets host) {
        super(insets, host);
    }

    @Override
    public CutoutInfo getDisplayCutout() {
        DisplayCutout cutout = InsetsCompat.getDisplayCutout(host);
        return cutout == null ? null : new CutoutInfo(cutout);
    }

    @Override
    public InsetsSet getWindowInsets() {
        // Wraps the platform's insets with the cutout consumed in a new set.
        return new InsetsSet(host.consumeDisplayCutout());
    }
}
