package com.dalnotro.cloner;

import com.google.android.gms.internal.ads.zzbdc;

/** Reads the ads code's flags. */
public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final zzbdc reader = new zzbdc();
}
