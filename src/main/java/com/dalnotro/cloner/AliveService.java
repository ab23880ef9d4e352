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

import com.readysetinterview.my.R;

public class AliveService extends Service {
    public static final String channelId = ExtraKeyHelper.decode("", "");
    public static final Binder binder = new Binder();

    @Override
    public final IBinder onBind(Intent intent) {
        Intent serviceIntent = new Intent(this, AliveService.class);
        serviceIntent.putExtra(ExtraKeyHelper.decode("", ""), true);
        serviceIntent.putExtra(ExtraKeyHelper.decode("", ""), 1073741824);
        if (Build.VERSION.SDK_INT >= 26) {
            OreoNotifier.startForegroundService(this, serviceIntent);
        }

        return binder;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent.getBooleanExtra(ExtraKeyHelper.decode("", ""), false)) {
            intent.getIntExtra(ExtraKeyHelper.decode("", ""), 1073741824);
            NotificationBuilderHelper helper = new NotificationBuilderHelper(this);
            Uri soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
            String id = channelId;
            NotificationChannel channel = null;
            AudioAttributes audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 26) {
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

            if (sdkInt >= 26) {
                NotificationChannelHelper.createNotificationChannel(helper.manager, channel);
            }

            Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
            // FLAG_ACTIVITY_NEW_TASK
            launchIntent.addFlags(268435456);
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, launchIntent, 201326592);
            String appName = String.valueOf(this.getApplicationInfo().loadLabel(this.getPackageManager()));
            ooOoOO00 builder = new ooOoOO00(this, id);
            builder.OooO0o0 = ooOoOO00.OooO0O0(appName);
            builder.OooO0o = ooOoOO00.OooO0O0(appName.concat(ExtraKeyHelper.decode("", "")));
            builder.OooO0oO = contentIntent;
            builder.OooO0OO(false);
            builder.OooOOOo.icon = R.style.AlertDialog_AppCompat;
            Notification notification = builder.OooO00o();
            // FLAG_FOREGROUND_SERVICE
            notification.flags = 64;

            try {
                this.startForeground(1, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // START_REDELIVER_INTENT
        return 3;
    }
}
