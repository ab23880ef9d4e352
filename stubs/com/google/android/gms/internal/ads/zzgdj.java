package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's future callback. */
public interface zzgdj {
    void zza(Throwable throwable);

    void zzb(Object result);
}
