/*
 * Writes ads messages to the Android log under the tag Ads, at info level, or at error level when
 * a throwable is given.
 */
package com.dalnotro.cloner;

import android.util.Log;

/** The ads code's log. */
public final class AdLog {
    private static final String TAG = "Ads";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logException(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
