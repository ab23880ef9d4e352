package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's task stages. */
public enum zzfgu {
    zzw
}
