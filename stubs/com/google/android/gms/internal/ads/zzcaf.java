package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

/** Stand-in for the Mobile Ads SDK's executors: zza runs in the background, zzf on the main thread. */
public final class zzcaf {
    public static final zzgdy zza = new zzgdy(Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AdWorker");
        thread.setDaemon(true);
        return thread;
    }));
    public static final zzgdy zzf = new zzgdy(command -> new Handler(Looper.getMainLooper()).post(command));
}
