package com.google.android.gms.internal.ads;

import android.view.View;

import java.util.Map;

/** Stand-in for the Mobile Ads SDK's ad view info: the ad view and its asset views by name. */
public final class zzbui {
    public final View zza;
    public final Map zzb;

    public zzbui(View adView, Map assetViews) {
        zza = adView;
        zzb = assetViews;
    }
}
