package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

import com.dalnotro.cloner.AdsSettings;
import com.dalnotro.cloner.AdsSettingsStore;
import com.dalnotro.cloner.AppHolder;

/**
 * Stand-in for the Mobile Ads SDK's runtime core: the app context, the ads settings (kept in the
 * app's preferences) and exception reports (logged).
 */
public class zzbzs {

    public Context zzd() {
        return AppHolder.instance == null ? null : AppHolder.instance.context;
    }

    public AdsSettings zzi() {
        return new AdsSettingsStore(zzd());
    }

    public void zzw(Throwable throwable, String tag) {
        Log.w("Ads", tag, throwable);
    }
}
