package com.dalnotro.cloner;

import android.content.BroadcastReceiver;

/** The app's own broadcast receivers, which NotificationHelper registers. */
public abstract class AppBroadcastReceiver extends BroadcastReceiver {
}
