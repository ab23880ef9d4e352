/*
 * Static wrappers for platform calls. They build the channel with id offline_notification_channel
 * and look it up, start an audio focus request builder for AUDIOFOCUS_GAIN, hide a channel's badge
 * and register broadcast receivers; warmUp does nothing.
 */
package com.dalnotro.cloner;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class NotificationHelper {

    public static void warmUp() {}

    /**
     * The id must match the one getOfflineChannel looks up, and the channel exists only after it
     * is passed to NotificationManager.createNotificationChannel.
     */
    public static NotificationChannel createOfflineChannel(final int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    /**
     * Returns null when no channel with this id has been created.
     */
    public static NotificationChannel getOfflineChannel(final NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static AudioFocusRequest.Builder newAudioFocusBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * This takes effect only on a channel that has not yet been created; the platform keeps a
     * created channel's badge setting.
     */
    public static void disableBadge(final NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    /**
     * All four register methods pass the same flag, RECEIVER_NOT_EXPORTED, so they register receivers
     * identically.
     */
    public static void registerReceiver(final Context context, final BroadcastReceiver broadcastReceiver, final IntentFilter intentFilter) {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app or by the system.
        context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerWrappedReceiver(final Context context, final ReceiverHandle receiverHandle, final IntentFilter intentFilter) {
        // The cast throws ClassCastException unless the ReceiverHandle is a BroadcastReceiver
        // subclass.
        context.registerReceiver((BroadcastReceiver) receiverHandle, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerTrackedReceiver(final Context context, final AppBroadcastReceiver receiver, final IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerLoggedReceiver(final Context context, final AppBroadcastReceiver receiver, final IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
