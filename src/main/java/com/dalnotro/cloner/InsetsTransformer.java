/*
 * Sets a view's top padding to the top inset of the chosen types each time insets are applied, and
 * leaves its other padding as it was.
 */
package com.dalnotro.cloner;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads a bar's top edge by the window insets of the given types. */
public final class InsetsTransformer implements OnApplyWindowInsetsListener {

    private final int types;

    public InsetsTransformer(int types) {
        this.types = types;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets inset = insets.getInsets(types);
        view.setPadding(view.getPaddingLeft(), inset.top, view.getPaddingRight(), view.getPaddingBottom());
        // Returned unchanged, so none of the insets are consumed here.
        return insets;
    }
}
