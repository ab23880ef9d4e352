/*
 * Each method calls one API 29 WindowInsets method and returns its result unchanged. inset returns
 * insets shrunk by the four given edge amounts.
 */
package com.dalnotro.cloner;

import android.graphics.Insets;
import android.view.WindowInsets;

/**
 * Platform inset reads of API 29.
 */
public abstract class InsetsNative {
    public static Insets stableInsets(WindowInsets insets) {
        return insets.getStableInsets();
    }

    public static Insets systemGestureInsets(WindowInsets insets) {
        return insets.getSystemGestureInsets();
    }

    public static Insets mandatoryGestureInsets(WindowInsets insets) {
        return insets.getMandatorySystemGestureInsets();
    }

    public static WindowInsets inset(WindowInsets insets, int left, int top, int right, int bottom) {
        return insets.inset(left, top, right, bottom);
    }
}
