package com.dalnotro.cloner;

import android.content.Context;
import android.content.Intent;

/** Calls that exist from API 26 (Oreo) on. */
public final class OreoNotifier {

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
