/*
 * Builds JSON signals about an ad's views. They cover each asset view's position, size and
 * clickability, the ad view's rectangle and whether it is shown, whether a ScrollView encloses it,
 * whether the keyguard is locked, and click coordinates. Each method returns a new JSONObject, and
 * the rectangles come from rect.
 */
package com.dalnotro.cloner;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ScrollView;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Describes an ad's views as JSON signals. */
public final class ViewSignals {

    /** The on-screen rectangle of each named asset view. */
    public static JSONObject assetViewSignal(Context context, Map assetViews, Map clickableViews, View adView,
            ImageView mediaView) throws JSONException {
        JSONObject signal = new JSONObject();
        // An entry whose value is not a View, including a null value, is skipped; a null key would
        // be written under the name "null".
        for (Object entry : assetViews.entrySet()) {
            Map.Entry asset = (Map.Entry) entry;
            if (asset.getValue() instanceof View) {
                JSONObject rect = rect((View) asset.getValue());
                // A view counts as clickable whenever clickableViews has the same key, whatever
                // value that key maps to.
                rect.put("clickable", clickableViews.containsKey(asset.getKey()));
                signal.put(String.valueOf(asset.getKey()), rect);
            }
        }
        return signal;
    }

    public static JSONObject adViewSignal(Context context, View adView) throws JSONException {
        // With no ad view only visible=false is written; otherwise the rectangle fields come
        // first.
        JSONObject signal = adView == null ? new JSONObject() : rect(adView);
        return signal.put("visible", adView != null && adView.isShown());
    }

    public static JSONObject scrollViewSignal(View adView) throws JSONException {
        boolean inScrollView = false;
        for (ViewParent parent = adView == null ? null : adView.getParent(); parent != null; parent = parent.getParent()) {
            // One ScrollView anywhere above sets the flag; HorizontalScrollView does not extend
            // ScrollView, so it does not count.
            inScrollView |= parent instanceof ScrollView;
        }
        return new JSONObject().put("contained_in_scroll_view", inScrollView);
    }

    public static JSONObject lockScreenSignal(Context context, View adView) throws JSONException {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager is reported as unlocked.
        return new JSONObject().put("is_keyguard_locked", keyguard != null && keyguard.isKeyguardLocked());
    }

    /** Where the click was, on screen and in the ad view. */
    public static JSONObject clickSignal(String name, Context context, Point click, Point clickInView) throws JSONException {
        JSONObject signal = new JSONObject();
        // Each coordinate pair is written only when its point is given, so two null points yield
        // an empty object.
        if (click != null) {
            signal.put("x", click.x).put("y", click.y);
        }
        if (clickInView != null) {
            signal.put("relative_x", clickInView.x).put("relative_y", clickInView.y);
        }
        return signal;
    }

    private static JSONObject rect(View view) throws JSONException {
        Rect rect = new Rect();
        // x and y are the visible part's top-left in root-view coordinates, while width and height
        // are the whole view's, so a clipped view mixes the two.
        view.getGlobalVisibleRect(rect);
        return new JSONObject().put("x", rect.left).put("y", rect.top).put("width", view.getWidth())
                .put("height", view.getHeight());
    }
}
