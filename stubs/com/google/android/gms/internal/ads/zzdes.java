package com.google.android.gms.internal.ads;

import com.dalnotro.cloner.SignalResponse;

/** Stand-in for the Mobile Ads SDK's signal response cache. */
public interface zzdes {
    void zza(SignalResponse response);
}
