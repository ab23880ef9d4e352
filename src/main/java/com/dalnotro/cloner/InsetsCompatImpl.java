package com.dalnotro.cloner;

import android.view.WindowInsets;

public class InsetsCompatImpl extends InsetsCompatBase {
  public Insets2 stableInsets = null;
  
  public Insets2 systemGestureInsets = null;
  
  public Insets2 mandatoryGestureInsets = null;
  
  public InsetsCompatImpl(InsetsSet paramInsetsSet, WindowInsets paramWindowInsets) {
    super(paramInsetsSet, paramWindowInsets);
  }
  
  /**
   * Each getter fills its cache on the first call and returns that same Insets2 afterwards, so the
   * host is read once per kind.
   */
  public Insets2 getStableInsets() {
    if (this.stableInsets == null)
      this.stableInsets = Insets2.of(InsetsNative.stableInsets(this.host)); 
    return this.stableInsets;
  }
  
  public Insets2 getSystemGestureInsets() {
    if (this.systemGestureInsets == null)
      this.systemGestureInsets = Insets2.of(InsetsNative.systemGestureInsets(this.host)); 
    return this.systemGestureInsets;
  }
  
  public Insets2 getMandatoryGestureInsets() {
    if (this.mandatoryGestureInsets == null)
      this.mandatoryGestureInsets = Insets2.of(InsetsNative.mandatoryGestureInsets(this.host)); 
    return this.mandatoryGestureInsets;
  }
  
  /**
   * Consumed insets are ignored by this implementation.
   */
  public void setConsumedInsets(Insets2 paramInsets2) {}
  
  /**
   * Builds a new InsetsSet from InsetsNative.inset, and the cached insets here are not touched.
   */
  public InsetsSet inset(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
    return InsetsSet.wrap(null, InsetsNative.inset(this.host, paramInt1, paramInt2, paramInt3, paramInt4));
  }
}
