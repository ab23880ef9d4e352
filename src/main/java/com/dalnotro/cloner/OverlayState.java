package com.dalnotro.cloner;

import com.google.android.gms.internal.ads.zzcfg;

/** The state of an ad's overlay: its session id, the ad view it reports to, and whether it is open. */
public final class OverlayState {
    public String sessionId;
    public zzcfg session;
    public boolean active;
}
