package com.dalnotro.cloner;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewStateDescriptionHelper {
  public static WindowInsets dispatchApplyWindowInsets(View key, WindowInsets insets) {
    return key.dispatchApplyWindowInsets(insets);
  }

  public static CharSequence getStateDescription(View key) {
    return key.getStateDescription();
  }

  public static void setStateDescription(View key, CharSequence sequence) {
    key.setStateDescription(sequence);
  }
}
