package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK callback type that an ad loader builder accepts. */
public interface zzbhq {
}
