/*
 * Platform calls used by the ads code: an intent that opens this app's notification settings
 * screen, the mobile data state, which is read only when the network-state permission is held, and
 * the creation and blocked check of the offline notification channel.
 */
package com.dalnotro.cloner;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.android.gms.internal.ads.zzbcj;
import com.google.android.gms.internal.ads.zzbde;

public class NotificationPlatformCompat extends PlatformCompat {
  public final Intent createNotificationSettingsIntent(Activity activity) {
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
    return intent;
  }

  public final zzbcj.zzq getDataEnabledState(
      Context context, TelephonyManager telephonyManager) {
    boolean hasNetworkStatePermission =
            AdUtil.hasPermission(
                    context, "android.permission.ACCESS_NETWORK_STATE");
    // Without ACCESS_NETWORK_STATE the telephony manager is not queried, and the same value as for
    // data off is returned.
    if (!hasNetworkStatePermission) {
      return zzbcj.zzq.zza;
    }
    boolean dataEnabled = telephonyManager.isDataEnabled();
    return dataEnabled
            ? zzbcj.zzq.zzb
            : zzbcj.zzq.zza;
  }

  public final void createOfflineNotificationChannel(Context context) {
    NotificationHelper.warmUp();
    // The channel's importance comes from a flag in the registry; it is cast to Integer, so that
    // flag must hold one.
    Integer importance = (Integer) FlagRegistry.instance.reader.zzb(
            zzbde.zziS);
    NotificationChannel channel = NotificationHelper.createOfflineChannel(importance);
    NotificationHelper.disableBadge(channel);
    NotificationManager manager = context.getSystemService(NotificationManager.class);
    manager.createNotificationChannel(channel);
  }

  public final boolean isNotificationChannelBlocked(Context context) {
    NotificationManager notificationManager =
            context.getSystemService(NotificationManager.class);
    NotificationChannel notificationChannel = NotificationHelper.getOfflineChannel(notificationManager);
    // A channel that has not been created yet counts as not blocked; only importance NONE counts
    // as blocked.
    return notificationChannel != null && notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE;
  }

}
