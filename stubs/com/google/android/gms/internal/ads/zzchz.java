package com.google.android.gms.internal.ads;

import com.dalnotro.cloner.RequestContext;

/** Stand-in for the Mobile Ads SDK's request context provider. */
public interface zzchz {
    RequestContext zza();
}
