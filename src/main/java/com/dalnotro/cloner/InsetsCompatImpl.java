/*
 * Adds, on top of the base insets wrapper, cached stable, system-gesture and mandatory-gesture
 * insets read from the host WindowInsets. It also produces inset copies.
 */
package com.dalnotro.cloner;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class InsetsCompatImpl extends InsetsCompatBase {
  public Insets stableInsets = null;
  
  public Insets systemGestureInsets = null;
  
  public Insets mandatoryGestureInsets = null;
  
  public InsetsCompatImpl(InsetsSet insets, WindowInsets host) {
    super(insets, host);
  }
  
  /**
   * Each getter fills its cache on the first call and returns that same Insets afterwards, so the
   * host is read once per kind.
   */
  public Insets getStableInsets() {
    if (this.stableInsets == null)
      this.stableInsets = Insets.toCompatInsets(InsetsNative.stableInsets(this.host)); 
    return this.stableInsets;
  }
  
  public Insets getSystemGestureInsets() {
    if (this.systemGestureInsets == null)
      this.systemGestureInsets = Insets.toCompatInsets(InsetsNative.systemGestureInsets(this.host)); 
    return this.systemGestureInsets;
  }
  
  public Insets getMandatoryGestureInsets() {
    if (this.mandatoryGestureInsets == null)
      this.mandatoryGestureInsets = Insets.toCompatInsets(InsetsNative.mandatoryGestureInsets(this.host)); 
    return this.mandatoryGestureInsets;
  }
  
  /**
   * Consumed insets are ignored here.
   */
  public void setConsumedInsets(Insets insets) {}
  
  public InsetsSet inset(int left, int top, int right, int bottom) {
    // Returns a fresh InsetsSet around the platform's inset result with null passed as its first
    // argument. None of this object's cached insets carry over.
    return InsetsSet.wrap(null, InsetsNative.inset(this.host, left, top, right, bottom));
  }
}
