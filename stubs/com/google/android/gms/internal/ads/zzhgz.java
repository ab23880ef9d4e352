package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's provider checks. */
public final class zzhgz {

    public static Object zzb(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
