package com.google.android.gms.internal.ads;

import com.dalnotro.cloner.Ad;

import org.json.JSONObject;

/** Stand-in for the Mobile Ads SDK's ad adapter that takes named signals. */
public interface zzdny {
    Ad zzg(String name, JSONObject signals);
}
