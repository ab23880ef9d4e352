/*
 * Declares only abstract methods, so a subclass supplies all behavior: zze returns the built
 * Session, and each other method takes one callback, option or error object, with zzh also taking
 * a string and zzj a Config.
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

/** An ad loader builder: it takes the callbacks and options, and builds the session. */
public abstract class AdHandlerBase {
    public abstract Session zze();

    public abstract void zzf(zzbhn zzbhnVar);

    public abstract void zzg(zzbhq zzbhqVar);

    /**
     * The only method with three parameters: a string alongside two ads-library objects.
     */
    public abstract void zzh(String str, zzbhw zzbhwVar, zzbht zzbhtVar);

    public abstract void zzi(zzbmy zzbmyVar);

    public abstract void zzj(zzbia zzbiaVar, Config config);

    public abstract void zzk(zzbid zzbidVar);

    public abstract void zzl(Listener listener);

    public abstract void zzm(AdCallback adCallback);

    public abstract void zzn(zzbmp zzbmpVar);

    public abstract void zzo(zzbge zzbgeVar);

    public abstract void zzp(AdEvent adEvent);

    public abstract void zzq(AdError adError);
}
