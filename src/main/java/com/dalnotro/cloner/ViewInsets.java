/*
 * Base insets implementation whose getters return the wrapped set or neutral values. The static
 * block picks a builder by SDK level and follows impl links through window, consumed and root
 * insets to reach CONSUMED. equals and hashCode use the overridable getters.
 */
package com.dalnotro.cloner;

import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;

import java.util.Objects;

/**
 * Base version: queries return Insets.NONE, null or false, and setters ignore their input.
 */
public class ViewInsets {
  /**
   * Computed once at class load, and returned by inset for any amounts.
   */
  public static final InsetsSet CONSUMED;

  /**
   * The set this instance wraps, returned unchanged by the window, consumed and root getters.
   */
  public final InsetsSet insets;

  static {
    int sdkInt = Build.VERSION.SDK_INT;
    // Levels are checked from newest down, so SDK 33 gets InsetsApi31 and anything below 29 gets
    // InsetsApiBase.
    CONSUMED = ((InsetsBuilder) (sdkInt >= 34 ? new InsetsApi34() : sdkInt >= 31 ? new InsetsApi31() : sdkInt >= 30 ? new InsetsApi30() : sdkInt >= 29 ? new InsetsApi29() : new InsetsApiBase()))
            .build().impl
            .getWindowInsets().impl
            .getConsumedInsets().impl
            .getRootInsets();
  }

  public ViewInsets(InsetsSet insets) {
    this.insets = insets;
  }

  /**
   * Mandatory, system and gesture insets all delegate to getSafeInsets, so overriding that one
   * method changes all four.
   */
  public Insets getMandatoryInsets() {
    return getSafeInsets();
  }

  public InsetsSet getWindowInsets() {
    return insets;
  }

  public InsetsSet getConsumedInsets() {
    return insets;
  }

  public InsetsSet getRootInsets() {
    return insets;
  }

  public boolean isConsumed() {
    return false;
  }

  public boolean isRound() {
    return false;
  }

  public void setConsumed(InsetsSet consumed) {}

  public void setInsets(Insets insets) {}

  public Insets getSafeInsets() {
    return Insets.NONE;
  }

  public void onViewAttached(View view) {}

  public void setInsetsArray(Insets[] array) {}

  public void setVisibility(int visibility) {}

  public Insets getInsetsAt(int i) {
    return Insets.NONE;
  }

  public Insets getSystemInsets() {
    return getSafeInsets();
  }

  public Insets getStableInsets() {
    return Insets.NONE;
  }

  public Insets getSystemGestureInsets() {
    return getSafeInsets();
  }

  public CutoutInfo getDisplayCutout() {
    return null;
  }

  /**
   * Ignores all four amounts and always returns the shared CONSUMED set.
   */
  public InsetsSet inset(int left, int top, int right, int bottom) {
    return CONSUMED;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof ViewInsets)) {
      return false;
    }
    ViewInsets that = (ViewInsets) object;
    // The wrapped insets field is not compared, so two instances wrapping different sets are equal
    // when these getters agree.
    return isRound() == that.isRound() && isConsumed() == that.isConsumed() && Objects.equals(getSafeInsets(), that.getSafeInsets()) && Objects.equals(getStableInsets(), that.getStableInsets()) && Objects.equals(getDisplayCutout(), that.getDisplayCutout());
  }

  public int hashCode() {
    // Hashes the same five values that equals compares, so equal instances share a hash.
    return Objects.hash(Boolean.valueOf(isRound()), Boolean.valueOf(isConsumed()), getSafeInsets(), getStableInsets(), getDisplayCutout());
  }
}
