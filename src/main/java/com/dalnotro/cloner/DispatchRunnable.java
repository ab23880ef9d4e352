package com.dalnotro.cloner;

import com.google.android.gms.internal.ads.zzbze;

/**
 * Refreshes the cached signal response of a key. No ad server exists here to fetch a new one, so
 * the refresh only ends the pending state.
 */
public final class DispatchRunnable implements Runnable {
    public final DiskCachingManager manager;
    public final String key;
    public final BannerAdLoader loader;
    public final zzbze signal;
    public final int kind;
    public final boolean flag;

    public DispatchRunnable(DiskCachingManager manager, String key, BannerAdLoader loader, zzbze signal, int kind,
            boolean flag) {
        this.manager = manager;
        this.key = key;
        this.loader = loader;
        this.signal = signal;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        manager.onRefreshDone();
    }
}
