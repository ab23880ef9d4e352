package com.dalnotro.cloner;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads a content view's bottom edge by the window insets of the given types. */
public final class InsetsListener implements OnApplyWindowInsetsListener {

    private final int types;

    public InsetsListener(int types) {
        this.types = types;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets inset = insets.getInsets(types);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), inset.bottom);
        return insets;
    }
}
