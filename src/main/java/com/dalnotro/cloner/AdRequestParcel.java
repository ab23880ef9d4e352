package com.dalnotro.cloner;

import android.os.Bundle;

/** The request a signal is made for: its targeting, extras, tag, label and options. */
public final class AdRequestParcel {
    public final Bundle targeting;
    public final Bundle extras;
    public final String tag;
    public final String label;
    public final int options;

    public AdRequestParcel(Bundle targeting, Bundle extras, String tag, String label, int options) {
        this.targeting = targeting;
        this.extras = extras;
        this.tag = tag;
        this.label = label;
        this.options = options;
    }
}
