/*
 * Static helper that applies a single tint color to a Drawable.
 */
package com.dalnotro.cloner;

import android.graphics.drawable.Drawable;

public abstract class DrawableTintHelper {
   public static void applyTint(Drawable drawable, int color) {
      drawable.setTint(color);
   }
}
