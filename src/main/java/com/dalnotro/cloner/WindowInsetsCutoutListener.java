/*
 * Insets listener with two jobs. On a call that finds no stored cutout info, it saves the display
 * cutout's bounding rectangles to the ads settings store, or an empty string when the insets
 * report no cutout. On every call it forces the activity window's cutout mode to NEVER, then lets
 * the view apply the insets as usual.
 */
package com.dalnotro.cloner;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.zzbzs;

import java.util.List;

public final class WindowInsetsCutoutListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        AdsRuntime runtime = AdsRuntime.INSTANCE;
        // Record the cutout rectangles once, as "left,top,right,bottom" joined by '|'
        if (((AdsSettingsStore) runtime.core.zzi()).getCutoutInfo() == null) {
            DisplayCutout maybeCutout = InsetsCompat.getDisplayCutout(insets);
            zzbzs core = runtime.core;
            String cutoutRects = "";
            if (maybeCutout != null) {
                AdsSettings settings = core.zzi();
                for (Rect rect : (List<Rect>) (List) CutoutCompat.getBoundingRects(maybeCutout)) {
                    // Rects (0,0,100,80) and (980,0,1080,80) give "0,0,100,80|980,0,1080,80"; the
                    // separator goes in only once the string is non-empty.
                    String rectString = rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom;
                    if (!TextUtils.isEmpty(cutoutRects)) {
                        cutoutRects = cutoutRects.concat("|");
                    }
                    cutoutRects = cutoutRects.concat(rectString);
                }
                ((AdsSettingsStore) settings).setCutoutInfo(cutoutRects);
            } else {
                ((AdsSettingsStore) core.zzi()).setCutoutInfo("");
            }
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Writing back only when the mode differs means setAttributes, which updates the window
        // layout, runs just on a change.
        if (WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER != CutoutCompat.getCutoutMode(attrs)) {
            CutoutCompat.setCutoutMode(attrs, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER);
            window.setAttributes(attrs);
        }
        // Returning the view's own result keeps the default insets handling, which setting a
        // listener would otherwise replace.
        return view.onApplyWindowInsets(insets);
    }

    public WindowInsetsCutoutListener(AdHolder host, Activity activity) {
        this.activity = activity;
    }
}
