package com.dalnotro.cloner;

/** Hears ad events with the time they started. */
public interface AdEventListener {
    void zza(int code, long startMs);

    void zzb(int code, long startMs, String detail);
}
