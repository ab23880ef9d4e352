/*
 * Records each request's signal JSON in a synchronized map, so puts from several threads stay
 * consistent.
 */
package com.dalnotro.cloner;

import com.google.android.gms.internal.ads.zzdsd;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Keeps render signals by request id. */
public final class RenderSignalsStore {
    public final Map<String, String> signals = Collections.synchronizedMap(new HashMap<>());

    /**
     * adConfig is not stored; a repeated requestId replaces the earlier JSON.
     */
    public void put(String requestId, String signalJson, zzdsd adConfig) {
        signals.put(requestId, signalJson);
    }
}
