package com.dalnotro.cloner;

import android.app.NotificationManager;
import android.content.Context;

/** Holds the system notification manager of a context. */
public final class NotificationBuilderHelper {
    public final NotificationManager manager;

    public NotificationBuilderHelper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
