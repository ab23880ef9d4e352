package com.dalnotro.cloner;

import com.google.android.gms.internal.ads.zzdxo;
import com.google.android.gms.internal.ads.zzgcu;
import com.google.android.gms.internal.ads.zzgdy;

/** Requests the signals for an ad request from the signal source. */
public final class SignalFunction implements zzgcu {
    public final zzgdy executor;
    public final zzdxo source;

    public SignalFunction(zzgdy executor, zzdxo source) {
        this.executor = executor;
        this.source = source;
    }

    @Override
    public Ad zza(Object request) {
        return source.zza(request);
    }
}
