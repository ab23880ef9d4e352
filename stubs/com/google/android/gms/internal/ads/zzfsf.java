package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's second timestamp store. */
public final class zzfsf extends zzfse {

    private zzfsf(Context context) {
        super(context, "ads_timestamps_2");
    }

    public static zzfsf zzi(Context context) {
        return new zzfsf(context);
    }
}
