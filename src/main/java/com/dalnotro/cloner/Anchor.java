package com.dalnotro.cloner;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owner of auto-zoom tasks: zooming is set while a zoom is under way.
 */
public final class Anchor {
    public static final LogTag LOG = new LogTag("AutoZoom");

    public final AtomicBoolean zooming = new AtomicBoolean();

    /** A log tag and the prefix it puts before each message. */
    public static final class LogTag {
        public final String tag;

        public LogTag(String tag) {
            this.tag = tag;
        }

        public String format(String message) {
            return "[" + tag + "] " + message;
        }
    }
}
