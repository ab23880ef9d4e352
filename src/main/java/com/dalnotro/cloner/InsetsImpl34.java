/*
 * Reads insets of the given types: the type bits are turned into a platform mask, and the platform
 * result is turned into androidx Insets.
 */
package com.dalnotro.cloner;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public final class InsetsImpl34 extends WindowInsetsCompatImpl {

  public static final InsetsSet ROOT_INSETS = InsetsSet.wrap(null, InsetsUtils.emptyInsets());

  public InsetsImpl34(InsetsSet parent, WindowInsets insets) {
    super(parent, insets);
  }

  @Override
  public Insets getInsets(int types) {
    return Insets.toCompatInsets(InsetsUtils.getInsetsFor(host, InsetsTypes.toMask(types)));
  }
}
