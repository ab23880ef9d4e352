package com.google.android.gms.internal.ads;

import com.dalnotro.cloner.Ad;
import com.dalnotro.cloner.AdFuture;

import java.util.concurrent.Executor;

/** Stand-in for the Mobile Ads SDK's executor that hands back futures. */
public class zzgdy implements Executor {
    private final Executor executor;

    public zzgdy(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    public Ad zza(Runnable task) {
        AdFuture future = new AdFuture(task, null);
        execute(future);
        return future;
    }
}
