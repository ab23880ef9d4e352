package com.google.android.gms.internal.ads;

import com.dalnotro.cloner.AdRequestParcel;
import com.dalnotro.cloner.Config;

/** Stand-in for the Mobile Ads SDK's signal request: signal id, ad unit, configuration, request, type and key. */
public final class zzbze {
    public final String zza;
    public final String zzb;
    public final Config zzc;
    public final AdRequestParcel zzd;
    public final int zze;
    public final String zzf;

    public zzbze(String signalId, String adUnitId, Config config, AdRequestParcel request, int type, String key) {
        zza = signalId;
        zzb = adUnitId;
        zzc = config;
        zzd = request;
        zze = type;
        zzf = key;
    }
}
