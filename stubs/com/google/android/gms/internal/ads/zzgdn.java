package com.google.android.gms.internal.ads;

import com.dalnotro.cloner.Ad;
import com.dalnotro.cloner.AdFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Stand-in for the Mobile Ads SDK's future helpers. */
public final class zzgdn {

    public static Ad zzh(Object value) {
        return AdFuture.immediate(value);
    }

    /** Tells the callback the future's result or failure, on the executor. */
    public static void zzr(Ad future, zzgdj callback, Executor executor) {
        future.addListener(() -> {
            Object result;
            try {
                result = future.get();
            } catch (ExecutionException e) {
                callback.zza(e.getCause());
                return;
            } catch (InterruptedException | CancellationException e) {
                callback.zza(e);
                return;
            }
            callback.zzb(result);
        }, executor);
    }
}
