package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's crash reporting flag. */
public final class zzbfn {
    public static final zzbcv zzb = new zzbcv(Boolean.TRUE);
}
