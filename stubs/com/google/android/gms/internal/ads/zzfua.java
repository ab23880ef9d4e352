package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's overlay event: a code and a session id. */
public final class zzfua {
    private final int code;
    private final String sessionId;

    public zzfua(int code, String sessionId) {
        this.code = code;
        this.sessionId = sessionId;
    }

    public int zza() {
        return code;
    }

    public String zzb() {
        return sessionId;
    }
}
