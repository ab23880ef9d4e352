package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's provider of one value. */
public interface zzhhg extends zzhgr {
}
