package com.google.android.gms.internal.ads;

import com.dalnotro.cloner.SignalsBundle;

/** Stand-in for the Mobile Ads SDK's render signals callback. */
public interface zzdep {
    void zzf(String error);

    void zze(SignalsBundle signals);
}
