package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's flag reader. */
public class zzbdc {

    public Object zzb(zzbcv flag) {
        return flag.zze();
    }
}
