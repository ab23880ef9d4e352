package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's enums: zzq is the mobile data state. */
public final class zzbcj {
    public enum zzq { zza, zzb }
}
