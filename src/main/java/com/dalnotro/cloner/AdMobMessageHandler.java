/*
 * Wraps message dispatch of the zzfrw base so failures go elsewhere. handleMessage passes any
 * Exception to runtime.core.zzw with a tag and swallows it. zza reports any Throwable through
 * CrashReporter, but only when runtime.core.zzd returns a context and zzbfn.zzb reads true, and
 * then rethrows it.
 */
package com.dalnotro.cloner;

import android.content.Context;
import android.os.Message;

import com.google.android.gms.internal.ads.zzbfn;
import com.google.android.gms.internal.ads.zzfrw;

public final class AdMobMessageHandler extends zzfrw {

    @Override
    public final void handleMessage(Message msg) {
        try {
            super.handleMessage(msg);
        } catch (Exception e) {
            AdsRuntime.INSTANCE.core.zzw(e, "AdMobHandler.handleMessage");
        }
    }

    @Override
    public final void zza(Message msg) {
        try {
            super.zza(msg);
        } catch (Throwable e) {
            AdsRuntime runtime = AdsRuntime.INSTANCE;
            Context ctx = runtime.core.zzd();
            if (ctx != null) {
                boolean enabled;
                try {
                    enabled = (Boolean) zzbfn.zzb.zze();
                } catch (IllegalStateException e2) {
                    // A flag read that throws IllegalStateException counts as off, so reporting is
                    // skipped and the original throwable is still rethrown.
                    enabled = false;
                }
                if (enabled) {
                    CrashReporter.report(ctx, e);
                }
            }
            throw e;
        }
    }

    protected AdMobMessageHandler() {
        super(null);
    }
}
