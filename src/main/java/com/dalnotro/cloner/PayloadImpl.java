package com.dalnotro.cloner;

import android.content.ClipData;

/**
 * Received content: the clip, where it came from (source) and how to insert it (flags).
 */
public final class PayloadImpl {
    public final ClipData clip;
    public final int source;
    public final int flags;

    public PayloadImpl(ClipData clip, int source, int flags) {
        this.clip = clip;
        this.source = source;
        this.flags = flags;
    }

    public ClipData getClip() {
        return clip;
    }

    public int getSource() {
        return source;
    }

    public int getFlags() {
        return flags;
    }
}
