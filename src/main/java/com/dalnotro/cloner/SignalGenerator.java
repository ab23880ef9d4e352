/*
 * Produces a signal result by trying a disk-cached response first and otherwise running a fresh
 * timed task. When the resolved type is 1 and an ad signal is present, it checks the disk cache
 * against the current package, version code, device model and API level, and prunes stale entries.
 * It then looks up an entry keyed by a SHA-256 hash of the request fields, writing progress events
 * and numbered error codes into one shared Bundle. Once a hash exists, a background refresh is
 * scheduled unless one is already pending. A parsed hit goes to the signals cache and is wrapped
 * by zzgdn.zzh; every other outcome falls back to a task built from the task factory and
 * SignalFunction.
 */
package com.dalnotro.cloner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzbde;
import com.google.android.gms.internal.ads.zzbze;
import com.google.android.gms.internal.ads.zzcaf;
import com.google.android.gms.internal.ads.zzcvb;
import com.google.android.gms.internal.ads.zzcvc;
import com.google.android.gms.internal.ads.zzcvp;
import com.google.android.gms.internal.ads.zzdes;
import com.google.android.gms.internal.ads.zzdrr;
import com.google.android.gms.internal.ads.zzdxo;
import com.google.android.gms.internal.ads.zzdxp;
import com.google.android.gms.internal.ads.zzffu;
import com.google.android.gms.internal.ads.zzfgq;
import com.google.android.gms.internal.ads.zzfgu;
import com.google.android.gms.internal.ads.zzfha;
import com.google.android.gms.internal.ads.zzfsa;
import com.google.android.gms.internal.ads.zzfse;
import com.google.android.gms.internal.ads.zzfsf;
import com.google.android.gms.internal.ads.zzgdn;
import com.google.android.gms.internal.ads.zzgdy;
import com.google.android.gms.internal.ads.zzhgr;
import com.google.android.gms.internal.ads.zzhgz;
import com.google.android.gms.internal.ads.zzhha;
import com.google.android.gms.internal.ads.zzhhg;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalGenerator implements zzhgr {
    /**
     * Each zzhha field is cast to zzhhg and asked for its value on every zzb call. This one yields
     * the BannerAdLoader handed to the refresh task.
     */
    public final zzhha configProvider;
    /**
     * Yields the zzfha task factory, which is used only on the fallback path.
     */
    public final zzhha signalsProvider;
    /**
     * Its provider is cast to zzdxp and supplies the options for SignalFunction.
     */
    public final SettingsModule settings;
    /**
     * Supplies the zzcvb whose zzc value is passed to the fallback task.
     */
    public final zzcvc executorSource;
    /**
     * Yields the zzdes cache that receives a cached response, and that the fallback's ClientConfig
     * is built with.
     */
    public final zzhha signalsCacheProvider;
    /**
     * Yields the DiskCachingManager that holds the disk cache, context, package info, scheduler
     * and start time.
     */
    public final zzhha signalProvider;
    /**
     * Yields the zzbze describing the request; a null value skips the disk cache entirely.
     */
    public final zzhha adSignalProvider;
    public final zzhha typeProvider;
    /**
     * Its zzc().zzs Bundle collects timing, events and error codes for this request.
     */
    public final zzcvp contextSupplier;

    /**
     * Only stores collaborators; nothing is resolved until zzb runs.
     */
    public SignalGenerator(zzhha configProvider, zzhha signalsProvider, SettingsModule settings, zzcvc executorSource, zzhha signalsCacheProvider, zzhha signalProvider, zzhha adSignalProvider, zzhha typeProvider, zzcvp contextSupplier) {
        this.configProvider = configProvider;
        this.signalsProvider = signalsProvider;
        this.settings = settings;
        this.executorSource = executorSource;
        this.signalsCacheProvider = signalsCacheProvider;
        this.signalProvider = signalProvider;
        this.adSignalProvider = adSignalProvider;
        this.typeProvider = typeProvider;
        this.contextSupplier = contextSupplier;
    }

    @Override
    public final Object zzb() {
        BannerAdLoader bannerAdLoader = (BannerAdLoader) ((zzhhg) this.configProvider).zzb();
        zzfha taskFactory = (zzfha) ((zzhhg) this.signalsProvider).zzb();

        zzgdy executor = zzffu.zzc();
        zzdxp signalSource = (zzdxp) this.settings.provider;
        zzdxo signalOptions = signalSource.zza();
        // Built up front, but only used when the cache yields no response.
        SignalFunction signalFunction = new SignalFunction(executor, signalOptions);

        zzcvb requestSource = this.executorSource.zza();

        zzdes signalsCache = (zzdes) ((zzhhg) this.signalsCacheProvider).zzb();
        DiskCachingManager cachingManager = (DiskCachingManager) ((zzhhg) this.signalProvider).zzb();
        zzbze adSignal = (zzbze) ((zzhhg) this.adSignalProvider).zzb();
        int type = (Integer) ((zzhhg) this.typeProvider).zzb();
        // The same Bundle is written throughout and becomes the response's extras on a hit.
        Bundle bundle = this.contextSupplier.zzc().zzs;

        // Stays null on every path except a successful parse at the end of lookup, so any other
        // outcome takes the fallback branch below.
        SignalResponse response = null;
        // Any other type, or a missing ad signal, goes straight to the fallback without writing
        // anything to the Bundle.
        if (type == 1 && adSignal != null) {
            String startKey = zzdrr.zzc.zza();
            FlagsHolder flags = FlagsHolder.instance;
            bundle.putLong(startKey, System.currentTimeMillis());
            DiskCachingManager.recordEvent(bundle, zzdrr.zzK);

            // Labelled so that a hit and the parse failures can leave early; every exit still
            // reaches the putElapsedTime call after the block.
            lookup: {
                // Restricted local settings wipe the cache and record error 7 without any lookup,
                // leaving response null.
                if (((LocalSettings) flags.sharedState.zzi()).isRestricted()) {
                    cachingManager.diskCache.clear();
                    DiskCachingManager.recordError(7, bundle);
                } else {
                    PackageInfo packageInfo = cachingManager.packageInfo;
                    // Without package info the cache cannot be validated, so it is cleared and
                    // error 10 is recorded.
                    if (packageInfo == null) {
                        cachingManager.diskCache.clear();
                        DiskCachingManager.recordError(10, bundle);
                    } else {
                        DiskCache diskCache = cachingManager.diskCache;
                        Context context = cachingManager.context;
                        // ensureLoaded runs before each of the four reads and each read takes
                        // diskCache.lock separately, so the values come from four locked reads,
                        // not one snapshot. Missing keys give null or -1; a missing aav alone
                        // fails the match below, because SDK_INT is never -1.
                        diskCache.ensureLoaded();
                        String cachedPackage;
                        synchronized (diskCache.lock) {
                            cachedPackage = diskCache.prefs.getString("pn", null);
                        }
                        diskCache.ensureLoaded();
                        int cachedVersion;
                        synchronized (diskCache.lock) {
                            cachedVersion = diskCache.prefs.getInt("vc", -1);
                        }
                        diskCache.ensureLoaded();
                        String cachedModel;
                        synchronized (diskCache.lock) {
                            cachedModel = diskCache.prefs.getString("dm", null);
                        }
                        diskCache.ensureLoaded();
                        int cachedSdk;
                        synchronized (diskCache.lock) {
                            cachedSdk = diskCache.prefs.getInt("aav", -1);
                        }

                        // Cached entries are only reused for the same package, app version, device model and API level.
                        if (TextUtils.equals(context.getApplicationInfo().packageName, cachedPackage) && cachedVersion == packageInfo.versionCode
                                && TextUtils.equals(Build.MODEL, cachedModel) && cachedSdk == Build.VERSION.SDK_INT) {
                            // Prunes entries by age: each value is JSON whose ts_ms is compared
                            // with now in milliseconds. Example: with zzhR at 3600000, an entry
                            // written 4000000 ms ago is taken.
                            for (Iterator it = diskCache.getAll().entrySet().iterator(); it.hasNext(); ) {
                                Map.Entry entry = (Map.Entry) it.next();
                                // An IOException or JSONException for one entry is ignored; that
                                // entry stays and the loop moves on.
                                try {
                                    long timestamp = new JSONObject((String) entry.getValue()).getLong("ts_ms");
                                    FlagsHolder currentFlags = FlagsHolder.instance;
                                    if (System.currentTimeMillis() - timestamp <= ((Long) FlagRegistry.instance.reader.zzb(zzbde.zzhR)).longValue()) {
                                        zzfse firstStore = zzfse.zzj(context);
                                        zzbcv firstFlag = zzbde.zzdz;
                                        zzfsa firstTimestamp = firstStore.zzh(((Long) FlagRegistry.instance.reader.zzb(firstFlag)).longValue(), ((LocalSettings) currentFlags.sharedState.zzi()).isRestricted());
                                        zzfsf secondStore = zzfsf.zzi(context);
                                        zzbcv secondFlag = zzbde.zzdA;
                                        zzfsa secondTimestamp = secondStore.zzh(((Long) FlagRegistry.instance.reader.zzb(secondFlag)).longValue(), ((LocalSettings) currentFlags.sharedState.zzi()).isRestricted());
                                        // A young entry is still dropped when either store reports
                                        // a timestamp other than -1 that is later than its ts_ms.
                                        // Example: ts_ms 1000 with the first store at 1500 drops
                                        // it, while -1 from both keeps it.
                                        if (firstTimestamp.zza() != -1L && firstTimestamp.zza() > timestamp
                                                || secondTimestamp.zza() != -1L && secondTimestamp.zza() > timestamp) {
                                            diskCache.take((String) entry.getKey());
                                        }
                                    } else {
                                        diskCache.take((String) entry.getKey());
                                    }
                                } catch (IOException | JSONException ignored) {
                                }
                            }
                        } else {
                            // On a mismatch every entry goes, and saveMetadata receives the
                            // version code, API level and package name.
                            diskCache.clear();
                            String packageName = context.getApplicationInfo().packageName;
                            int versionCode = packageInfo.versionCode;
                            diskCache.saveMetadata(versionCode, Build.VERSION.SDK_INT, packageName);
                        }

                        DiskCachingManager.recordEvent(bundle, zzdrr.zzL);
                        // Age is measured from cachingManager.startTimeMs. Example: started 10000
                        // ms ago with zzhO at 5000 records error 2, so there is no lookup and a
                        // fresh fetch follows.
                        long elapsed = System.currentTimeMillis() - cachingManager.startTimeMs;
                        zzbcv maxAgeFlag = zzbde.zzhO;
                        FlagRegistry registry = FlagRegistry.instance;
                        cacheCheck: {
                            if (elapsed > ((Long) registry.reader.zzb(maxAgeFlag)).longValue()) {
                                DiskCachingManager.recordError(2, bundle);
                            } else {
                                DiskCachingManager.recordEvent(bundle, zzdrr.zzM);
                                String signalId = adSignal.zza;
                                String adUnitId = adSignal.zzb;
                                AdRequestParcel request = adSignal.zzd;
                                // Cache key: identical signal id, ad unit, targeting, extras, tag,
                                // label and options give the same digest.
                                String hash = HashUtils.digest(signalId + adUnitId + request.targeting.toString() + request.extras.toString()
                                        + request.tag + request.label + String.valueOf(request.options), "SHA-256");
                                // An empty digest records error 3 and skips both the lookup and
                                // the refresh.
                                if (TextUtils.isEmpty(hash)) {
                                    DiskCachingManager.recordError(3, bundle);
                                } else {
                                    DiskCachingManager.recordEvent(bundle, zzdrr.zzN);
                                    DiskCachingManager.recordEvent(bundle, zzdrr.zzO);
                                    // Events N, O and P surround the read, and both a hit and a
                                    // miss continue to the refresh scheduling below.
                                    String cached = cachingManager.diskCache.take(hash);
                                    DiskCachingManager.recordEvent(bundle, zzdrr.zzP);
                                    // Unless a refresh is pending, a DispatchRunnable is scheduled
                                    // after the zzhQ delay in milliseconds, carrying a new zzbze
                                    // with the same fields, value 2 and the hash. This happens for
                                    // hits and misses alike.
                                    if (!cachingManager.isRefreshPending()) {
                                        Config config = adSignal.zzc;
                                        zzbze refreshSignal = new zzbze(signalId, adUnitId, config, request, 2, hash);
                                        ScheduledExecutorService scheduledExecutorService = cachingManager.scheduler;
                                        DispatchRunnable refreshTask = new DispatchRunnable(cachingManager, hash, bannerAdLoader, refreshSignal, 6, false);
                                        zzbcv refreshDelayFlag = zzbde.zzhQ;
                                        scheduledExecutorService.schedule(refreshTask, ((Long) registry.reader.zzb(refreshDelayFlag)).longValue(), TimeUnit.MILLISECONDS);
                                    }
                                    // Empty or missing cached text skips this block and records
                                    // error 4.
                                    if (!TextUtils.isEmpty(cached)) {
                                        DiskCachingManager.recordEvent(bundle, zzdrr.zzQ);
                                        // Labelled so a JSONException skips building the response
                                        // and lands on the null assignment after it.
                                        parse: {
                                            String signalJson;
                                            String responseString;
                                            try {
                                                JSONObject jsonObject = new JSONObject(cached);
                                                // getString throws JSONException when sr is absent,
                                                // giving error 5; present but empty gives error 8.
                                                signalJson = jsonObject.getString("sr");
                                                if (TextUtils.isEmpty(signalJson)) {
                                                    DiskCachingManager.recordError(8, bundle);
                                                    // Leaving cacheCheck reaches the response = null
                                                    // line after that block, and then lookup ends.
                                                    break cacheCheck;
                                                }
                                                // An absent rs gives error 5, and an empty one gives
                                                // error 9.
                                                String encodedResponse = jsonObject.getString("rs");
                                                if (TextUtils.isEmpty(encodedResponse)) {
                                                    DiskCachingManager.recordError(9, bundle);
                                                    break cacheCheck;
                                                }
                                                // The stored text must be URL-safe Base64 without
                                                // line breaks.
                                                responseString = DiskCachingManager.decodeResponse(new String(Base64.decode(encodedResponse, Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8));
                                                // Event R is recorded only after both fields are
                                                // read and the response text is decoded.
                                                DiskCachingManager.recordEvent(bundle, zzdrr.zzR);
                                            } catch (JSONException e) {
                                                // JSON errors, including a missing key, record 5 and
                                                // are reported through zzw under the
                                                // getSignalResponse label.
                                                DiskCachingManager.recordError(5, bundle);
                                                FlagsHolder.instance.sharedState.zzw(e, "DiskCachingManager.getSignalResponse");
                                                break parse;
                                            }
                                            try {
                                                // Parses the sr JSON, attaches the decoded response
                                                // string and the shared Bundle, and sets sod_h true,
                                                // which happens on this path only.
                                                response = new SignalResponse(new JsonReader(new StringReader(signalJson)), null);
                                                response.responseString = responseString;
                                                response.extras = bundle;
                                                bundle.putBoolean("sod_h", true);
                                                // Leaves lookup with a non-null response, the only
                                                // way a cached result is returned.
                                                break lookup;
                                            } catch (IOException e) {
                                                // An IOException while building the SignalResponse
                                                // records error 6 and is reported, and no cached
                                                // result is used.
                                                DiskCachingManager.recordError(6, bundle);
                                                FlagsHolder.instance.sharedState.zzw(e, "DiskCachingManager.getSignalResponse");
                                            }
                                        }
                                        // Reached after error 5 or 6; response is reset before
                                        // leaving lookup.
                                        response = null;
                                        break lookup;
                                    }
                                    DiskCachingManager.recordError(4, bundle);
                                }
                            }
                        }
                        // Common end for errors 2, 3, 4, 8 and 9.
                        response = null;
                    }
                }
            }
            // Runs after every exit from lookup, hits included, passing the clock, the Bundle and
            // the zzd key to putElapsedTime.
            String durationKey = zzdrr.zzd.zza();
            ChainBuilder.putElapsedTime(FlagsHolder.instance.clock, bundle, durationKey);
        }
        Ad result;
        // Hit: the response goes to signalsCache and is wrapped by zzgdn.zzh with no task run.
        if (response != null) {
            signalsCache.zza(response);
            result = zzgdn.zzh(response);
        } else {
            // Fallback: a factory task tagged zzfgu.zzw, given the request source's zzc value and
            // transformed by signalFunction.
            zzfgq task = taskFactory.zzb(zzfgu.zzw, requestSource.zzc()).zzf(signalFunction);
            zzbcv timeoutFlag = zzbde.zzfS;
            // The timeout comes from the zzfS flag and is counted in seconds.
            result = task.zzi(((Integer) FlagRegistry.instance.reader.zzb(timeoutFlag)).intValue(), TimeUnit.SECONDS).zza();
            // A ClientConfig built with signalsCache and 5 is registered on the result through
            // zzgdn.zzr with zzcaf.zza.
            zzgdn.zzr(result, new ClientConfig(signalsCache, 5), zzcaf.zza);
        }
        // Applied to both hit and fallback results before returning.
        zzhgz.zzb(result);
        return result;
    }
}
