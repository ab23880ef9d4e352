package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's overlay event listener. */
public interface zzfub {
    void zza(zzfua event);
}
