package com.google.android.gms.internal.ads;

import android.os.Bundle;

/** Stand-in for the Mobile Ads SDK's ad request configuration: its timing extras. */
public class zzfdv {
    public final Bundle zzs = new Bundle();
}
