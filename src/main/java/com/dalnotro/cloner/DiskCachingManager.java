package com.dalnotro.cloner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzdrr;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/** Serves signal responses from the disk cache and schedules their refresh. */
public final class DiskCachingManager {
    public final Context context;
    public final DiskCache diskCache;
    public final PackageInfo packageInfo;
    public final ScheduledExecutorService scheduler;
    public final long startTimeMs = System.currentTimeMillis();
    private final AtomicBoolean refreshPending = new AtomicBoolean();

    public DiskCachingManager(Context context, ScheduledExecutorService scheduler) {
        this.context = context;
        this.diskCache = new DiskCache(context);
        this.scheduler = scheduler;
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }
        this.packageInfo = info;
    }

    /** Whether a refresh is pending; marks one pending if none was. */
    public boolean isRefreshPending() {
        return refreshPending.getAndSet(true);
    }

    public void onRefreshDone() {
        refreshPending.set(false);
    }

    /** Records the time of a lookup stage. */
    public static void recordEvent(Bundle bundle, zzdrr stage) {
        bundle.putLong(stage.zza(), System.currentTimeMillis());
    }

    /** Records why a lookup gave no response. */
    public static void recordError(int code, Bundle bundle) {
        bundle.putInt("sod_error", code);
    }

    /** The stored response as it is sent on. */
    public static String decodeResponse(String response) {
        return response;
    }
}
