/*
 * Implements the AdHandlerBase callbacks with little logic of its own. zze hands out a fresh
 * AdSession tied to this handler, and zzl records the Listener in a public field for other code to
 * read. Every other override has an empty body, so nothing passed to it is stored here.
 */
package com.dalnotro.cloner;

import com.google.android.gms.internal.ads.zzbge;
import com.google.android.gms.internal.ads.zzbhn;
import com.google.android.gms.internal.ads.zzbhq;
import com.google.android.gms.internal.ads.zzbht;
import com.google.android.gms.internal.ads.zzbhw;
import com.google.android.gms.internal.ads.zzbia;
import com.google.android.gms.internal.ads.zzbid;
import com.google.android.gms.internal.ads.zzbmp;
import com.google.android.gms.internal.ads.zzbmy;

public final class AdRequestHandler extends AdHandlerBase {

    /**
     * Null until zzl is first called; each later zzl call replaces the previous value.
     */
    public Listener listener;

    @Override
    public final Session zze() {
        // A new session object is built on every call, each one holding this handler.
        return new AdSession(this);
    }

    @Override
    public final void zzf(zzbhn zzbhnVar) {
    }

    @Override
    public final void zzg(zzbhq zzbhqVar) {
    }

    @Override
    public final void zzh(String str, zzbhw zzbhwVar, zzbht zzbhtVar) {
    }

    @Override
    public final void zzi(zzbmy zzbmyVar) {
    }

    @Override
    public final void zzj(zzbia zzbiaVar, Config config) {
    }

    @Override
    public final void zzk(zzbid zzbidVar) {
    }

    @Override
    public final void zzl(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void zzm(AdCallback adCallback) {
    }

    @Override
    public final void zzn(zzbmp zzbmpVar) {
    }

    @Override
    public final void zzo(zzbge zzbgeVar) {
    }

    @Override
    public final void zzp(AdEvent adEvent) {
    }

    @Override
    public final void zzq(AdError adError) {
    }
}
