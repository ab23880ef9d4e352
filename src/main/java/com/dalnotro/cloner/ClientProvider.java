/*
 * Builds a new BannerAdLoader from twelve injected providers on each zzb call. zzb reads one value
 * from each provider in a fixed order and adds a zzgdy executor from the static zzffu.zzc(). It
 * then hands all thirteen values to the constructor. Ten providers are cast to zzhhg and read
 * through zzb, while the context, clock and thread providers use their own zza.
 */
package com.dalnotro.cloner;

import android.content.Context;

import com.google.android.gms.internal.ads.zzavu;
import com.google.android.gms.internal.ads.zzbej;
import com.google.android.gms.internal.ads.zzbek;
import com.google.android.gms.internal.ads.zzche;
import com.google.android.gms.internal.ads.zzchl;
import com.google.android.gms.internal.ads.zzchz;
import com.google.android.gms.internal.ads.zzdso;
import com.google.android.gms.internal.ads.zzfda;
import com.google.android.gms.internal.ads.zzfdv;
import com.google.android.gms.internal.ads.zzffu;
import com.google.android.gms.internal.ads.zzfjy;
import com.google.android.gms.internal.ads.zzgdy;
import com.google.android.gms.internal.ads.zzhgr;
import com.google.android.gms.internal.ads.zzhha;
import com.google.android.gms.internal.ads.zzhhg;

import java.util.concurrent.ScheduledExecutorService;

public final class ClientProvider implements zzhgr {
    /**
     * The casts in zzb fix what each field supplies: executorProvider yields the
     * ScheduledExecutorService, clockProvider the RequestContext, schedulerProvider the
     * AdLoadSignalCollector and listenerProvider the ConfigProvider.
     */
    public final zzhgr configProvider;
    public final zzchl contextProvider;
    public final zzhha adRequestProvider;
    public final zzhha signalsProvider;
    public final zzhha executorProvider;
    public final zzhha storageProvider;
    public final zzhha networkProvider;
    public final zzchz clockProvider;
    public final zzbek threadProvider;
    public final zzhha loggerProvider;
    public final zzhha schedulerProvider;
    public final zzhha listenerProvider;

    public ClientProvider(zzhgr configProvider, zzchl contextProvider,
            zzhha adRequestProvider, zzhha signalsProvider,
            zzhha executorProvider, zzhha storageProvider,
            zzhha networkProvider, zzchz clockProvider,
            zzbek threadProvider, zzhha loggerProvider,
            zzhha schedulerProvider, zzhha listenerProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.adRequestProvider = adRequestProvider;
        this.signalsProvider = signalsProvider;
        this.executorProvider = executorProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.clockProvider = clockProvider;
        this.threadProvider = threadProvider;
        this.loggerProvider = loggerProvider;
        this.schedulerProvider = schedulerProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object zzb() {
        // If a provider is not a zzhhg or yields another type, the casts here and below throw
        // ClassCastException during this call, not at construction.
        zzche config = (zzche) ((zzhhg) configProvider).zzb();
        Context context = contextProvider.zza();
        zzavu adRequest = (zzavu) ((zzhhg) adRequestProvider).zzb();
        zzfdv signals = (zzfdv) ((zzhhg) signalsProvider).zzb();
        // This executor is not injected; it comes from the static zzffu.zzc(), so replacing
        // providers does not change it.
        zzgdy executor = zzffu.zzc();
        ScheduledExecutorService service = (ScheduledExecutorService) ((zzhhg) executorProvider).zzb();
        zzdso storage = (zzdso) ((zzhhg) storageProvider).zzb();
        zzfjy network = (zzfjy) ((zzhhg) networkProvider).zzb();
        RequestContext requestContext = clockProvider.zza();
        zzbej thread = threadProvider.zza();
        zzfda logger = (zzfda) ((zzhhg) loggerProvider).zzb();
        AdLoadSignalCollector signalCollector = (AdLoadSignalCollector) ((zzhhg) schedulerProvider).zzb();
        ConfigProvider listener = (ConfigProvider) ((zzhhg) listenerProvider).zzb();
        // Argument order must match the BannerAdLoader constructor. The arguments are positional,
        // so swapping two values of the same type would compile without complaint.
        return new BannerAdLoader(config, context, adRequest, signals,
                executor, service, storage, network, requestContext, thread,
                logger, signalCollector, listener);
    }
}
