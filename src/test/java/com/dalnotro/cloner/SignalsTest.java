/*
 * Wires a BannerAdLoader through ClientProvider and a signal Ad through SignalGenerator from
 * lambdas and stubs, then checks the disk-cache path. An entry keyed by a SHA-256 of the request
 * fields, written with current metadata, is served and removed without running the signal task. A
 * cache without metadata, or with the restricted setting on, is wiped instead; the task then fails
 * and an error code is recorded in the shared config bundle. Two further tests cover the JSON that
 * SignalCollector sends and the thread FutureRunner uses.
 */
package com.dalnotro.cloner;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.ads.zzavu;
import com.google.android.gms.internal.ads.zzbej;
import com.google.android.gms.internal.ads.zzbui;
import com.google.android.gms.internal.ads.zzbze;
import com.google.android.gms.internal.ads.zzche;
import com.google.android.gms.internal.ads.zzdes;
import com.google.android.gms.internal.ads.zzdny;
import com.google.android.gms.internal.ads.zzdso;
import com.google.android.gms.internal.ads.zzdxo;
import com.google.android.gms.internal.ads.zzdxp;
import com.google.android.gms.internal.ads.zzfda;
import com.google.android.gms.internal.ads.zzfdv;
import com.google.android.gms.internal.ads.zzfha;
import com.google.android.gms.internal.ads.zzfjy;
import com.google.android.gms.internal.ads.zzhhg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignalsTest {
    /**
     * Only a collector created with this name adds click_signal to what it sends.
     */
    private static final String CLICK_SIGNALS = "google.afma.nativeAds.getPublisherCustomRenderedClickSignals";

    /**
     * JUnit makes a new instance for each test, so the cached list and the shared config start
     * empty every time.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final zzfdv requestConfig = new zzfdv();
    private final List<SignalResponse> cached = new ArrayList<>();
    private final AdRequestParcel request = new AdRequestParcel(new Bundle(), new Bundle(), "tag", "label", 0);
    /**
     * Its "sig" and "unit" strings, together with the request's bundles, tag and label, make up
     * the cache key computed below.
     */
    private final zzbze signal = new zzbze("sig", "unit", null, request, 1, null);

    private BannerAdLoader loader() {
        // The context and config suppliers return this test's own objects, which the collector
        // test reads back from the loader.
        return (BannerAdLoader) new ClientProvider((zzhhg) zzche::new, () -> context, (zzhhg) zzavu::new,
                (zzhhg) () -> requestConfig, (zzhhg) Executors::newSingleThreadScheduledExecutor, (zzhhg) zzdso::new,
                (zzhhg) zzfjy::new, RequestContext::new, zzbej::new, (zzhhg) zzfda::new,
                (zzhhg) () -> new AdLoadSignalCollector() { }, (zzhhg) () -> new ConfigProvider() { }).zzb();
    }

    private Ad generate(DiskCachingManager manager) {
        BannerAdLoader loader = loader();
        // The zzfha gets Runnable::run, so whatever it executes runs on the calling thread. The
        // sink adds each response to cached, and the request supplier returns an already completed
        // future.
        return (Ad) new SignalGenerator((zzhhg) () -> loader, (zzhhg) () -> new zzfha(Runnable::run),
                new SettingsModule((zzdxp) zzdxo::new), () -> () -> AdFuture.immediate("request"),
                (zzhhg) () -> (zzdes) cached::add, (zzhhg) () -> manager, (zzhhg) () -> signal, (zzhhg) () -> 1,
                () -> requestConfig).zzb();
    }

    @Test
    public void freshCachedResponseIsServedWithoutRunningTheTask() throws Exception {
        DiskCachingManager manager = new DiskCachingManager(context, Executors.newSingleThreadScheduledExecutor());
        // Metadata matching the current version code, SDK level and package keeps the cache; the
        // second test skips this step and sees the cache wiped.
        manager.diskCache.saveMetadata(manager.packageInfo.versionCode, Build.VERSION.SDK_INT, context.getPackageName());
        // The key must equal the manager's own: SHA-256 over "sig", "unit", both bundles' string
        // forms, tag, label and "0".
        String key = HashUtils.digest("sig" + "unit" + request.targeting + request.extras + "tag" + "label" + "0", "SHA-256");
        String encoded = Base64.encodeToString("response".getBytes(UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        // ts_ms is the current time; sr holds the signal JSON and rs the URL-safe Base64 response
        // without line breaks.
        manager.diskCache.prefs.edit().putString(key, new JSONObject().put("ts_ms", System.currentTimeMillis())
                .put("sr", "{\"k\":\"v\"}").put("rs", encoded).toString()).commit();

        SignalResponse response = (SignalResponse) generate(manager).get();

        assertEquals("v", response.signals.get("k"));
        assertEquals("response", response.responseString);
        assertTrue(response.extras.getBoolean("sod_h"));
        assertEquals(List.of(response), cached);
        // The entry is consumed, so a later take finds nothing.
        assertNull(manager.diskCache.take(key));
    }

    @Test
    public void staleOrRestrictedCacheIsWipedAndTheSignalTaskRuns() throws Exception {
        DiskCachingManager manager = new DiskCachingManager(context, Executors.newSingleThreadScheduledExecutor());
        // Loading without saveMetadata, plus an unrelated entry, leaves a cache that gets
        // discarded.
        manager.diskCache.ensureLoaded();
        manager.diskCache.prefs.edit().putString("old", "{}").commit();

        Ad result = generate(manager);

        ExecutionException failure = assertThrows(ExecutionException.class, result::get);
        assertEquals("No ad server to request signals from", failure.getCause().getMessage());
        assertTrue(cached.isEmpty());
        // getAll leaves out the metadata key pn, which the wipe writes back with the package name.
        assertEquals(Map.of(), manager.diskCache.getAll());
        assertEquals(context.getPackageName(), manager.diskCache.prefs.getString("pn", null));
        // This case leaves error code 4 in the config's bundle; the restricted case below leaves
        // 7.
        assertEquals(4, requestConfig.zzs.getInt("sod_error"));

        // With restricted on, the cache is cleared and pn is not written back.
        context.getSharedPreferences("ads_settings", 0).edit().putBoolean("restricted", true).commit();
        assertThrows(ExecutionException.class, generate(manager)::get);
        assertEquals(7, requestConfig.zzs.getInt("sod_error"));
        assertNull(manager.diskCache.prefs.getString("pn", null));
    }

    @Test
    public void collectorSendsViewSignalsAndTheClickSignalOnlyWhenAskedFor() throws Exception {
        BannerAdLoader loader = loader();
        assertSame(context, loader.context);
        assertSame(requestConfig, loader.adContext);
        loader.adViewInfo = new zzbui(new View(context), Map.of("headline", new TextView(context)));
        loader.clickEvent = new Point(10, 20);
        List<JSONObject> sent = new ArrayList<>();
        // The adapter keeps each JSON it receives and answers with a future of the name, so get()
        // returns the collector's signal name.
        zzdny adapter = (name, signals) -> {
            sent.add(signals);
            return AdFuture.immediate(name);
        };
        // One-element array the collector stores its adapter in, checked below.
        zzdny[] slot = new zzdny[1];

        assertEquals(CLICK_SIGNALS, new SignalCollector(loader, slot, CLICK_SIGNALS).zza(adapter).get());
        // zza adds to sent before returning, so index 1 belongs to this second collector.
        new SignalCollector(loader, slot, "other").zza(adapter);

        assertSame(adapter, slot[0]);
        assertEquals(20, sent.get(0).getJSONObject("click_signal").getInt("y"));
        assertTrue(sent.get(0).getJSONObject("asset_view_signal").has("headline"));
        assertFalse(sent.get(1).has("click_signal"));
        assertFalse(sent.get(1).getJSONObject("scroll_view_signal").getBoolean("contained_in_scroll_view"));
    }

    @Test
    public void futureRunnerRunsItsTaskInTheBackground() throws Exception {
        Thread[] ranOn = new Thread[1];
        // getFuture completes once runTask has run; the five-second bound stops a hung runner from
        // blocking the suite.
        new FutureRunner() {
            @Override
            public void runTask() {
                ranOn[0] = Thread.currentThread();
            }
        }.getFuture().get(5, TimeUnit.SECONDS);
        assertNotSame(Thread.currentThread(), ranOn[0]);
    }
}
