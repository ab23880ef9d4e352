/*
 * Wraps the platform back-invocation API. It finds a view's dispatcher, turns a Runnable into a
 * callback, and registers or unregisters it.
 */
package com.dalnotro.cloner;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackNavigationCompat {
  public static OnBackInvokedDispatcher findDispatcher(View view) {
    return view.findOnBackInvokedDispatcher();
  }
  
  public static OnBackInvokedCallback createCallback(Runnable runnable) {
    // A null runnable fails here rather than later, on a back press.
    Objects.requireNonNull(runnable);
    return new RunnableCallback(runnable, 3);
  }
  
  /**
   * PRIORITY_OVERLAY makes this callback run ahead of default-priority ones.
   */
  public static void registerCallback(Object dispatcher, Object callback) {
    ((OnBackInvokedDispatcher)dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback)callback);
  }
  
  public static void unregisterCallback(Object dispatcher, Object callback) {
    ((OnBackInvokedDispatcher)dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback)callback);
  }
}
