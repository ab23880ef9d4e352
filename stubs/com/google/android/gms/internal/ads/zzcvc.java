package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's ad request source provider. */
public interface zzcvc {
    zzcvb zza();
}
