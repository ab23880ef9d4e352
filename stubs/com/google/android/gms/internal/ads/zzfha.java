package com.google.android.gms.internal.ads;

import com.dalnotro.cloner.Ad;

import java.util.concurrent.Executor;

/** Stand-in for the Mobile Ads SDK's task factory: starts a chain at a stage from an input future. */
public class zzfha {
    private final Executor executor;

    public zzfha(Executor executor) {
        this.executor = executor;
    }

    public zzfgq zzb(zzfgu stage, Ad input) {
        return new zzfgq(input, executor);
    }
}
