/*
 * Insets implementation over a platform WindowInsets host: getInsets maps the type mask to
 * platform types, fetches the host's insets and converts them to androidx Insets, while attachView
 * does nothing.
 */
package com.dalnotro.cloner;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class WindowInsetsCompatImpl extends InsetsCompatImpl {
  /**
   * Shared instance with no host and empty insets.
   */
  public static final InsetsSet EMPTY = InsetsSet.wrap(null, InsetsUtils.emptyInsets());

  public WindowInsetsCompatImpl(InsetsSet insets, WindowInsets host) {
    super(insets, host);
  }

  public final void attachView(View view) {}

  public Insets getInsets(int typeMask) {
    return Insets.toCompatInsets(InsetsUtils.getInsetsFor(host, InsetsTypes.toPlatform(typeMask)));
  }

}
