/*
 * Static helpers that read a display cutout's bounding rectangles and read or write a window's
 * cutout mode field, keeping these calls in one place.
 */
package com.dalnotro.cloner;

import android.view.DisplayCutout;
import android.view.WindowManager;

import java.util.List;

public abstract class CutoutCompat {
    public static List getBoundingRects(DisplayCutout cutout) {
        return cutout.getBoundingRects();
    }

    public static int getCutoutMode(WindowManager.LayoutParams attrs) {
        return attrs.layoutInDisplayCutoutMode;
    }

    public static void setCutoutMode(WindowManager.LayoutParams attrs, int mode) {
        attrs.layoutInDisplayCutoutMode = mode;
    }
}
