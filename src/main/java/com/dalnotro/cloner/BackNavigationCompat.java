package com.dalnotro.cloner;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackNavigationCompat {
  /**
   * Returns null when the view is not attached to a window.
   */
  public static OnBackInvokedDispatcher findDispatcher(View paramView) {
    return paramView.findOnBackInvokedDispatcher();
  }
  
  /**
   * A null runnable fails here rather than when back is invoked.
   */
  public static OnBackInvokedCallback createCallback(Runnable paramRunnable) {
    Objects.requireNonNull(paramRunnable);
    return new RunnableCallback(paramRunnable, 3);
  }
  
  /**
   * PRIORITY_OVERLAY makes this callback run ahead of default-priority ones.
   */
  public static void registerCallback(Object paramObject1, Object paramObject2) {
    ((OnBackInvokedDispatcher)paramObject1).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback)paramObject2);
  }
  
  public static void unregisterCallback(Object paramObject1, Object paramObject2) {
    ((OnBackInvokedDispatcher)paramObject1).unregisterOnBackInvokedCallback((OnBackInvokedCallback)paramObject2);
  }
}
