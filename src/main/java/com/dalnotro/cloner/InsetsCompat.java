/*
 * Wraps WindowInsets.getDisplayCutout, an API 28 call, in one static method.
 */
package com.dalnotro.cloner;

import android.view.DisplayCutout;
import android.view.WindowInsets;

public abstract class InsetsCompat {
    public static DisplayCutout getDisplayCutout(WindowInsets insets) {
        return insets.getDisplayCutout();
    }
}
