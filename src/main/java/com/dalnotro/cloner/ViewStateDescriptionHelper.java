/*
 * Static forwarders to View for dispatching window insets and for reading or writing the
 * accessibility state description; the state-description calls exist only from API level 30.
 */
package com.dalnotro.cloner;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewStateDescriptionHelper {
  public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets insets) {
    return view.dispatchApplyWindowInsets(insets);
  }

  public static CharSequence getStateDescription(View view) {
    return view.getStateDescription();
  }

  public static void setStateDescription(View view, CharSequence sequence) {
    view.setStateDescription(sequence);
  }
}
