package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's factory of provided values. */
public interface zzhgr extends zzhha {
}
