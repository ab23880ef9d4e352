package com.google.android.gms.internal.ads;

import java.util.Map;

/** Stand-in for the Mobile Ads SDK's ad web view: closes (zzaa) and receives events (zzd). */
public interface zzcfg {
    void zzaa();

    void zzd(String event, Map params);
}
