/*
 * A RelativeLayout subclass, built only through its protected constructor, which passes a null
 * Context.
 */
package com.dalnotro.cloner;

import android.widget.RelativeLayout;

public final class PlaceholderLayout extends RelativeLayout {
  protected PlaceholderLayout() {
    super(null);
  }
}
