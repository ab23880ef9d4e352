package com.dalnotro.cloner;

import com.google.android.gms.internal.ads.zzdes;
import com.google.android.gms.internal.ads.zzgdj;

/** Hands the result of a signal task to the signals cache; a failure is logged. */
public final class ClientConfig implements zzgdj {
    public final Object target;
    public final int kind;

    public ClientConfig(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void zza(Throwable throwable) {
        AdLog.logException("Signal task failed.", throwable);
    }

    @Override
    public void zzb(Object result) {
        ((zzdes) target).zza((SignalResponse) result);
    }
}
