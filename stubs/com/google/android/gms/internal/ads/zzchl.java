package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's context provider. */
public interface zzchl {
    Context zza();
}
