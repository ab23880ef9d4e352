package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's ad view page listener. */
public interface zzcgw {
    void zza(boolean success, int code, String description, String url);
}
