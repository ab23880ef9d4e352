/*
 * Thin static wrappers over Android window-inset APIs. They provide a consumed-insets constant, a
 * typed inset lookup, and a helper that runs a system-window rect through a view's inset
 * computation and writes the result back.
 */
package com.dalnotro.cloner;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsUtils {

    public static WindowInsets emptyInsets() {
        return WindowInsets.CONSUMED;
    }

    public static Insets getInsetsFor(WindowInsets insets, int typeMask) {
        return insets.getInsets(typeMask);
    }

    /**
     * insets is both input and output: it is overwritten with the system-window insets left by
     * computeSystemWindowInsets, while outLocalInsets receives the part the view keeps locally.
     */
    public static void applySystemInsets(View view, Rect insets, Rect outLocalInsets) {
        Insets systemWindowInsets =
            view.computeSystemWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(insets)).build(), outLocalInsets)
                .getSystemWindowInsets();
        insets.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
    }
}
