package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's thread info provider. */
public interface zzbek {
    zzbej zza();
}
