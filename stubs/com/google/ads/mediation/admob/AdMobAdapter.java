package com.google.ads.mediation.admob;

/** Stand-in for the Mobile Ads SDK's AdMob adapter; its class name keys the adapter's request extras. */
public final class AdMobAdapter {
}
