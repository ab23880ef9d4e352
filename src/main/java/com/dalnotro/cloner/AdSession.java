package com.dalnotro.cloner;

/** The ad loader session that an AdRequestHandler builds. */
public final class AdSession implements Session {
    public final AdRequestHandler handler;

    public AdSession(AdRequestHandler handler) {
        this.handler = handler;
    }
}
