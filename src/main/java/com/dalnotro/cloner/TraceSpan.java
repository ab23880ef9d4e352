package com.dalnotro.cloner;

import android.os.Trace;

import java.util.HashMap;

/**
 * A named section of the system trace. The no-op span, with no name, traces nothing.
 */
public final class TraceSpan {
    public static final HashMap spans = new HashMap();
    public static final TraceSpan noopSpan = new TraceSpan(null);
    /** 1 while the system trace is recording, else 0; read again by refresh. */
    public static int level;

    public final String name;

    public TraceSpan(String name) {
        this.name = name;
    }

    public static void refresh() {
        level = Trace.isEnabled() ? 1 : 0;
    }

    public void begin() {
        if (name != null) {
            Trace.beginSection(name);
        }
    }

    public void close() {
        if (name != null) {
            Trace.endSection();
        }
    }
}
