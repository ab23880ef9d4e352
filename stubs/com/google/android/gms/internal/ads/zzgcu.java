package com.google.android.gms.internal.ads;

import com.dalnotro.cloner.Ad;

/** Stand-in for the Mobile Ads SDK's asynchronous function. */
public interface zzgcu {
    Ad zza(Object input) throws Exception;
}
