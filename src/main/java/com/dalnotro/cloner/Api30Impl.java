/*
 * Wraps the API 30 window metrics calls so that callers can get the current window bounds in
 * pixels; call them only on API 30 or later.
 */
package com.dalnotro.cloner;

import android.graphics.Rect;
import android.view.WindowManager;
import android.view.WindowMetrics;

/** Window metrics calls of API 30. */
public final class Api30Impl {

    public static WindowMetrics getCurrentWindowMetrics(WindowManager windowManager) {
        return windowManager.getCurrentWindowMetrics();
    }

    public static Rect getBounds(WindowMetrics metrics) {
        return metrics.getBounds();
    }
}
