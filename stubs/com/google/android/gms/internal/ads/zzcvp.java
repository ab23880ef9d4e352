package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's ad request configuration provider. */
public interface zzcvp {
    zzfdv zzc();
}
