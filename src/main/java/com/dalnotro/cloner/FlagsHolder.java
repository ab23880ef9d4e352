package com.dalnotro.cloner;

import com.google.android.gms.internal.ads.zzbzs;

import java.time.Clock;

/** The ads code's shared state and clock. */
public final class FlagsHolder {
    public static final FlagsHolder instance = new FlagsHolder();

    public final zzbzs sharedState = AdsRuntime.INSTANCE.core;
    public final Clock clock = Clock.systemUTC();
}
