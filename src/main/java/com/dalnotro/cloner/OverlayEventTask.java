package com.dalnotro.cloner;

import java.util.Map;

/** Sends an overlay event with its parameters to the overlay's ad view, if it has one. */
public final class OverlayEventTask implements Runnable {
    public final OverlayState state;
    public final String event;
    public final Map params;
    public final int kind;
    public final boolean flag;

    public OverlayEventTask(OverlayState state, String event, Map params, int kind, boolean flag) {
        this.state = state;
        this.event = event;
        this.params = params;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (state.session != null) {
            state.session.zzd(event, params);
        }
    }
}
