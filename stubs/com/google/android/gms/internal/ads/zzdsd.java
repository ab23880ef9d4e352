package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK value that the ad loader is built with; it carries nothing here. */
public class zzdsd {
}
