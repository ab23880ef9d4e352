package com.google.android.gms.internal.ads;

import com.dalnotro.cloner.Ad;
import com.dalnotro.cloner.AdFuture;

/** Stand-in for the Mobile Ads SDK's signal source. No ad server exists here, so a request fails. */
public class zzdxo {

    public Ad zza(Object request) {
        return AdFuture.failed(new IllegalStateException("No ad server to request signals from"));
    }
}
