package com.dalnotro.cloner;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Window insets behind the ViewInsets implementation that fits the SDK level.
 */
public final class InsetsSet {
    public final ViewInsets impl;

    public InsetsSet(WindowInsets insets) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (insets == null) {
            impl = new ViewInsets(this);
        } else if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            impl = new InsetsImpl34(this, insets);
        } else if (sdkInt >= Build.VERSION_CODES.R) {
            impl = new WindowInsetsCompatImpl(this, insets);
        } else if (sdkInt >= Build.VERSION_CODES.Q) {
            impl = new InsetsCompatImpl(this, insets);
        } else if (sdkInt >= Build.VERSION_CODES.P) {
            impl = new InsetsCompatBase(this, insets);
        } else {
            impl = new InsetsImplBase(this, insets);
        }
    }

    /**
     * The view is not read: the insets alone make the set.
     */
    public static InsetsSet wrap(View view, WindowInsets insets) {
        return new InsetsSet(insets);
    }
}
