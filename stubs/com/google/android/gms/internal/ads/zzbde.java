package com.google.android.gms.internal.ads;

import android.app.NotificationManager;

/** Stand-in for the Mobile Ads SDK's flag table, with the defaults used here. */
public final class zzbde {
    /** Text zoom of ad web views fixed at 100%. */
    public static final zzbcv zzaZ = new zzbcv(Boolean.TRUE);
    /** Importance of the offline notification channel. */
    public static final zzbcv zziS = new zzbcv(NotificationManager.IMPORTANCE_DEFAULT);
    /** Keeps the overlay session id unchanged by events. */
    public static final zzbcv zzlU = new zzbcv(Boolean.FALSE);
    /** Longest age of a cached signal entry, in ms. */
    public static final zzbcv zzhR = new zzbcv(3_600_000L);
    /** Windows of the two timestamp stores, in ms. */
    public static final zzbcv zzdz = new zzbcv(86_400_000L);
    public static final zzbcv zzdA = new zzbcv(86_400_000L);
    /** Longest time after the cache manager starts during which the cache is read, in ms. */
    public static final zzbcv zzhO = new zzbcv(600_000L);
    /** Delay of a cache refresh, in ms. */
    public static final zzbcv zzhQ = new zzbcv(1_000L);
    /** Timeout of the signal task, in seconds. */
    public static final zzbcv zzfS = new zzbcv(10);
}
