/*
 * Stores the many dependencies of an ad load, plus mutable view info and click points, but uses
 * none of them: buildRequest returns a Request that holds only the format, and that Request's zzb
 * gives a future that has already failed. So every load ends in an IllegalStateException, whatever
 * arguments are passed.
 */
package com.dalnotro.cloner;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzavu;
import com.google.android.gms.internal.ads.zzbej;
import com.google.android.gms.internal.ads.zzbui;
import com.google.android.gms.internal.ads.zzche;
import com.google.android.gms.internal.ads.zzdso;
import com.google.android.gms.internal.ads.zzfda;
import com.google.android.gms.internal.ads.zzfdv;
import com.google.android.gms.internal.ads.zzfjy;
import com.google.android.gms.internal.ads.zzgdy;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Loads ads and holds the ad view they show in, for the signals. No ad server exists here, so a
 * load fails.
 */
public final class BannerAdLoader {
    public final zzche config;
    public final Context context;
    public final zzavu adRequest;
    public final zzfdv adContext;
    public final zzgdy executor;
    public final ScheduledExecutorService scheduler;
    public final zzdso storage;
    public final zzfjy network;
    public final RequestContext requestContext;
    public final zzbej thread;
    public final zzfda logger;
    public final AdLoadSignalCollector signalCollector;
    public final ConfigProvider listener;
    public zzbui adViewInfo;
    public Point clickEvent;
    public Point clickTarget;

    public BannerAdLoader(zzche config, Context context, zzavu adRequest, zzfdv adContext, zzgdy executor,
            ScheduledExecutorService scheduler, zzdso storage, zzfjy network, RequestContext requestContext,
            zzbej thread, zzfda logger, AdLoadSignalCollector signalCollector, ConfigProvider listener) {
        this.config = config;
        this.context = context;
        this.adRequest = adRequest;
        this.adContext = adContext;
        this.executor = executor;
        this.scheduler = scheduler;
        this.storage = storage;
        this.network = network;
        this.requestContext = requestContext;
        this.thread = thread;
        this.logger = logger;
        this.signalCollector = signalCollector;
        this.listener = listener;
    }

    /**
     * Every argument except format is ignored, so two calls with the same format give requests
     * that differ in nothing visible; a null format is kept as it is.
     */
    public Request buildRequest(zzfdv adContext, String adUnitId, String format, Object adSize, Object adView,
            int requestType, Object listener, Bundle extras, Object nativeOptions) {
        return new Request(format);
    }

    /** A request for an ad of one format. */
    public static final class Request {
        public final String format;

        /**
         * Package-private, so only code in this package, such as buildRequest, creates Requests.
         */
        Request(String format) {
            this.format = format;
        }

        /**
         * Returns a future already completed with an exception; get throws an ExecutionException
         * that wraps the IllegalStateException, and listeners added later run at once on their
         * executor.
         */
        public AdFuture zzb() {
            // For the format banner, the message reads: No ad server to load a banner ad from.
            return AdFuture.failed(new IllegalStateException("No ad server to load a " + format + " ad from"));
        }
    }
}
