/*
 * Reads and writes ads settings in a private preferences file named ads_settings: the cutout info
 * string and a restricted flag.
 */
package com.dalnotro.cloner;

import android.content.Context;
import android.content.SharedPreferences;

/** The ads settings, kept in the app's preferences. */
public final class AdsSettingsStore implements AdsSettings, LocalSettings {
    private final SharedPreferences prefs;

    public AdsSettingsStore(Context context) {
        prefs = context.getSharedPreferences("ads_settings", Context.MODE_PRIVATE);
    }

    public String getCutoutInfo() {
        // Null until setCutoutInfo has stored a value.
        return prefs.getString("cutout_info", null);
    }

    public void setCutoutInfo(String cutoutInfo) {
        // apply writes to disk in the background, but a get that follows already sees the new
        // value.
        prefs.edit().putString("cutout_info", cutoutInfo).apply();
    }

    @Override
    public boolean isRestricted() {
        return prefs.getBoolean("restricted", false);
    }
}
