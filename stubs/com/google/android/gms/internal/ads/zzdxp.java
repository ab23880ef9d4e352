package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's signal source provider. */
public interface zzdxp {
    zzdxo zza();
}
