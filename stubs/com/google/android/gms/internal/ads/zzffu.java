package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's executor lookup. */
public final class zzffu {

    public static zzgdy zzc() {
        return zzcaf.zza;
    }
}
