/*
 * Passes a window-insets listener to ViewCompat, which installs it on the view consistently across
 * Android API levels.
 */
package com.dalnotro.cloner;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class ViewCompatHelper {

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
