package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's function. */
public interface zzfve {
    Object apply(Object input);
}
