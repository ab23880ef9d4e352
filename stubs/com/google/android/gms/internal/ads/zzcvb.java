package com.google.android.gms.internal.ads;

import com.dalnotro.cloner.Ad;

/** Stand-in for the Mobile Ads SDK's ad request source: the future request. */
public interface zzcvb {
    Ad zzc();
}
