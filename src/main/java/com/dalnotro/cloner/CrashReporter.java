/*
 * Writes crash reports to the Android log under one tag, either as a throwable with the package
 * name or as report fields with the payload's size.
 */
package com.dalnotro.cloner;

import android.content.Context;
import android.util.Log;

/** Reports crashes. No report server is reached here: reports go to the log. */
public final class CrashReporter {
    private static final String TAG = "CrashReporter";
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public static void report(Context context, Throwable throwable) {
        Log.e(TAG, "Crash in " + context.getPackageName(), throwable);
    }

    /**
     * Only the payload's length is logged, so a null payload throws NullPointerException.
     */
    public void report(String processName, String reportId, long time, String sessionId, int code, byte[] payload) {
        Log.e(TAG, "Report " + reportId + " from " + processName + " (" + sessionId + ", " + time + ", " + code + "): "
                + payload.length + " bytes");
    }
}
