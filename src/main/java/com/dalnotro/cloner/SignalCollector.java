/*
 * Builds a JSON object of view signals from a BannerAdLoader's context and view info and passes it
 * to a zzdny adapter under the configured signal name. zza takes the adapter, puts it in slot 0 of
 * the array given at construction, gathers asset-view, ad-view, scroll and lock-screen signals,
 * and adds a click signal for one name. It returns the adapter's zzg result.
 */
package com.dalnotro.cloner;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbui;
import com.google.android.gms.internal.ads.zzdny;
import com.google.android.gms.internal.ads.zzgcu;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalCollector implements zzgcu {
    public final zzdny[] adapters;
    public final BannerAdLoader request;
    public final String signalName;

    public SignalCollector(BannerAdLoader bannerAdLoader, zzdny[] adapters, String signalName) {
        this.request = bannerAdLoader;
        this.adapters = adapters;
        this.signalName = signalName;
    }

    public final Ad zza(Object obj) throws JSONException {
        zzdny adapter = (zzdny) obj;
        // Overwrites slot 0 of the caller's array, so the array needs at least one element.
        this.adapters[0] = adapter;
        BannerAdLoader bannerAdLoader = this.request;
        Context context = bannerAdLoader.context;
        zzbui viewInfo = bannerAdLoader.adViewInfo;
        Map map = viewInfo.zzb;
        // The same view map is passed as both map arguments.
        JSONObject assetViewSignal = ViewSignals.assetViewSignal(context, map, map, viewInfo.zza, null);
        zzbui currentViewInfo = bannerAdLoader.adViewInfo;
        JSONObject adViewSignal = ViewSignals.adViewSignal(bannerAdLoader.context, currentViewInfo.zza);
        JSONObject scrollViewSignal = ViewSignals.scrollViewSignal(currentViewInfo.zza);
        JSONObject lockScreenSignal = ViewSignals.lockScreenSignal(bannerAdLoader.context, currentViewInfo.zza);
        JSONObject signals = new JSONObject();
        signals.put("asset_view_signal", assetViewSignal);
        signals.put("ad_view_signal", adViewSignal);
        signals.put("scroll_view_signal", scrollViewSignal);
        signals.put("lock_screen_signal", lockScreenSignal);
        String name = this.signalName;
        // Only this exact name adds click_signal, built from the loader's stored click event and
        // target. Any other name, null included, skips it, since equals is called on the literal.
        if ("google.afma.nativeAds.getPublisherCustomRenderedClickSignals".equals(name)) {
            signals.put("click_signal", ViewSignals.clickSignal(null, bannerAdLoader.context, bannerAdLoader.clickEvent, bannerAdLoader.clickTarget));
        }
        // The adapter receives the same name that chose the click branch.
        return adapter.zzg(name, signals);
    }
}
