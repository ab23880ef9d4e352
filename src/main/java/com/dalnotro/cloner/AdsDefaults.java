package com.dalnotro.cloner;

import com.google.android.gms.internal.ads.zzfrw;

/** Default values of the ads code. */
public final class AdsDefaults {
    public static final zzfrw defaultValue = AdMobHub.handler;
}
