package com.dalnotro.cloner;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzcfg;

/** The ad shown in an overlay activity. No ad service exists here, so it holds no ad view unless one is given. */
public class AdHolder {
    public final Activity activity;
    public int overlayState;
    public zzcfg adView;

    public AdHolder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Creates the overlay: from API 28 the window's insets record the display cutout. There is no
     * ad content to create here.
     */
    public void zzl(Bundle snapshot) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new WindowInsetsCutoutListener(this, activity));
        }
    }
}
