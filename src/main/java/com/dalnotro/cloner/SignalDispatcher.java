/*
 * Forwards each ad click to its zzayt base through zzdb, with code 1 and zza().
 */
package com.dalnotro.cloner;

import com.google.android.gms.internal.ads.zzayt;

public final class SignalDispatcher extends zzayt implements AdClickListener {
    protected SignalDispatcher() {
        super(null, null);
    }

    public final void onAdClicked() {
        zzdb(1, zza());
    }
}
