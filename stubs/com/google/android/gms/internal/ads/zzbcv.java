package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's flag: with no server, it holds its default value. */
public class zzbcv {
    private final Object defaultValue;

    public zzbcv(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object zze() {
        return defaultValue;
    }
}
