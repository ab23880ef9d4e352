/*
 * Runs as a foreground service that shows a persistent notification. On Android O and later,
 * binding sends a start intent to the service itself with a boolean extra set and an int extra.
 * When onStartCommand sees that boolean, it builds a notification channel (O and later only) and a
 * notification that opens the app's launch activity, then calls startForeground. Every client gets
 * the same static binder, which defines no methods of its own.
 */
package com.dalnotro.cloner;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.readysetinterview.my.R;

public class AliveService extends Service {
    /**
     * Shared by the channel (as both its id and its name) and the notification builder, so the
     * notification is posted on the channel created here.
     */
    public static final String channelId = ExtraKeyHelper.decode("", "");
    /**
     * One Binder for all bindings; clients receive a handle and nothing more.
     */
    public static final Binder binder = new Binder();

    @Override
    public final IBinder onBind(Intent intent) {
        Intent serviceIntent = new Intent(this, AliveService.class);
        serviceIntent.putExtra(ExtraKeyHelper.decode("", ""), true);
        serviceIntent.putExtra(ExtraKeyHelper.decode("", ""), 1073741824);
        // Below O, binding returns the binder without sending the start intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            OreoNotifier.startForegroundService(this, serviceIntent);
        }

        return binder;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Without this boolean extra the call only returns the restart mode and nothing is posted;
        // a null intent would throw here.
        if (intent.getBooleanExtra(ExtraKeyHelper.decode("", ""), false)) {
            intent.getIntExtra(ExtraKeyHelper.decode("", ""), 1073741824);
            NotificationBuilderHelper helper = new NotificationBuilderHelper(this);
            Uri soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
            String id = channelId;
            NotificationChannel channel = null;
            AudioAttributes audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
            int sdkInt = Build.VERSION.SDK_INT;
            // Below O the channel stays null, and the matching check before
            // createNotificationChannel keeps that null from being passed on.
            if (sdkInt >= Build.VERSION_CODES.O) {
                NotificationChannel created = NotificationChannelHelper.createChannel(id, id);
                NotificationChannelHelper.setDescription(created);
                NotificationChannelHelper.setGroup(created);
                NotificationChannelHelper.setShowBadge(created);
                NotificationChannelHelper.setSound(created, soundUri, audioAttributes);
                NotificationChannelHelper.enableLights(created);
                NotificationChannelHelper.setLightColor(created);
                NotificationChannelHelper.setVibrationPattern(created);
                NotificationChannelHelper.enableVibration(created);
                channel = created;
            }

            if (sdkInt >= Build.VERSION_CODES.O) {
                NotificationChannelHelper.createNotificationChannel(helper.manager, channel);
            }

            // Assumes the package has a launch activity; if it has none, this returns null and
            // addFlags throws.
            Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
            // NEW_TASK is needed because the activity is started from a service context rather
            // than from an activity.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions, and
            // FLAG_UPDATE_CURRENT reuses a matching PendingIntent with the new extras.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            String appName = String.valueOf(this.getApplicationInfo().loadLabel(this.getPackageManager()));
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, id);
            builder.setContentTitle(appName);
            builder.setContentText(appName.concat(ExtraKeyHelper.decode("", "")));
            builder.setContentIntent(contentIntent);
            builder.setAutoCancel(false);
            builder.setSmallIcon(R.style.AlertDialog_AppCompat);
            Notification notification = builder.build();
            // This assignment replaces any flags the builder set, leaving only
            // FLAG_FOREGROUND_SERVICE.
            notification.flags = Notification.FLAG_FOREGROUND_SERVICE;

            // startForeground can throw when the system does not allow a foreground start; the
            // error is logged and the service keeps running in the background.
            try {
                this.startForeground(1, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so the boolean extra reaches this method again.
        return Service.START_REDELIVER_INTENT;
    }
}
