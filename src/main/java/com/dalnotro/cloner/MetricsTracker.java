package com.dalnotro.cloner;

import java.util.ArrayList;
import java.util.List;

/** Records ad metrics events: a code, how long it took, and an optional detail. */
public final class MetricsTracker {
    public final List<String> events = new ArrayList<>();

    public synchronized void record(int code, long durationMs) {
        events.add(code + ":" + durationMs);
    }

    public synchronized void record(int code, long durationMs, String detail) {
        events.add(code + ":" + durationMs + ":" + detail);
    }
}
