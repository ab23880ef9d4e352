package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

import com.dalnotro.cloner.AdsSettings;
import com.dalnotro.cloner.AdsSettingsStore;
import com.dalnotro.cloner.AppHolder;

/** Stand-in for the Mobile Ads SDK's runtime core: the app context, the ads settings and exception reports (logged). */
public class zzbzs {
    private AdsSettingsStore settings;

    public Context zzd() {
        return AppHolder.instance == null ? null : AppHolder.instance.context;
    }

    public synchronized AdsSettings zzi() {
        if (settings == null) {
            settings = new AdsSettingsStore(zzd());
        }
        return settings;
    }

    public void zzw(Throwable throwable, String tag) {
        Log.w("Ads", tag, throwable);
    }
}
