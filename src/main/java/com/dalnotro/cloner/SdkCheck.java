package com.dalnotro.cloner;

import android.os.Build;

public abstract class SdkCheck {
    /** Constructor hooks are used from Android 9 (API 28), where hidden-API limits begin. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
