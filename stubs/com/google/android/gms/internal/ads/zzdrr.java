package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's signal timing keys. */
public enum zzdrr {
    zzc("sod_start"), zzd("sod_end"), zzK("sod_cache_check"), zzL("sod_cache_checked"), zzM("sod_cache_read"),
    zzN("sod_key"), zzO("sod_take"), zzP("sod_taken"), zzQ("sod_hit"), zzR("sod_parsed");

    private final String key;

    zzdrr(String key) {
        this.key = key;
    }

    public String zza() {
        return key;
    }
}
