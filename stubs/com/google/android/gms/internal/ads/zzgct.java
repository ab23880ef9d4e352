package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's asynchronous callable type. */
public interface zzgct {
}
