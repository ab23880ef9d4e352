package com.dalnotro.cloner;

import com.google.android.gms.internal.ads.zzbzs;

/** The ads runtime: its core and its components. */
public final class AdsRuntime {
    public static final AdsRuntime INSTANCE = new AdsRuntime();

    public final zzbzs core = new zzbzs();
    public final AdComponents component = AdComponents.INSTANCE;
}
