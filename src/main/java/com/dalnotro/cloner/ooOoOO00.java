package com.dalnotro.cloner;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * The notification builder that AliveService fills: title (OooO0o0), text (OooO0o), content
 * intent (OooO0oO) and small icon (OooOOOo.icon). OooO00o hands them on to androidx.core's
 * NotificationCompat.Builder, which builds the notification.
 */
public final class ooOoOO00 extends NotificationCompat.Builder {
    public CharSequence OooO0o0;
    public CharSequence OooO0o;
    public PendingIntent OooO0oO;
    public final Notification OooOOOo = new Notification();

    public ooOoOO00(Context context, String channelId) {
        super(context, channelId);
    }

    // Cuts a text to the length a notification keeps.
    public static CharSequence OooO0O0(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public final void OooO0OO(boolean autoCancel) {
        setAutoCancel(autoCancel);
    }

    public final Notification OooO00o() {
        setContentTitle(OooO0o0);
        setContentText(OooO0o);
        setContentIntent(OooO0oO);
        setSmallIcon(OooOOOo.icon);
        return build();
    }
}
