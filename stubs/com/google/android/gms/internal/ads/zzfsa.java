package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's stored timestamp; -1 when there is none. */
public final class zzfsa {
    private final long timestamp;

    public zzfsa(long timestamp) {
        this.timestamp = timestamp;
    }

    public long zza() {
        return timestamp;
    }
}
