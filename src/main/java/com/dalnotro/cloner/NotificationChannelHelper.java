/*
 * Static wrappers over NotificationChannel and NotificationManager calls: a caller creates a
 * channel with default importance, applies the setters it needs, then registers the channel with
 * the manager.
 */
package com.dalnotro.cloner;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.net.Uri;

/**
 * The steps that build a notification channel (API 26+); each step without a value sets the
 * channel's plain default.
 */
public final class NotificationChannelHelper {

    public static NotificationChannel createChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Every setter except setSound passes a fixed value: no description or group, badge on, lights
     * off with colour 0, no vibration pattern and vibration off.
     */
    public static void setDescription(NotificationChannel channel) {
        channel.setDescription(null);
    }

    public static void setGroup(NotificationChannel channel) {
        channel.setGroup(null);
    }

    public static void setShowBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    /**
     * The only setter whose values come from the caller; sound and audio attributes pass through
     * as given.
     */
    public static void setSound(NotificationChannel channel, Uri sound, AudioAttributes audioAttributes) {
        channel.setSound(sound, audioAttributes);
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void setLightColor(NotificationChannel channel) {
        channel.setLightColor(0);
    }

    public static void setVibrationPattern(NotificationChannel channel) {
        channel.setVibrationPattern(null);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    /**
     * Call last: once the system has created the channel, the app's later changes to most of its
     * settings are not applied.
     */
    public static void createNotificationChannel(NotificationManager manager, NotificationChannel channel) {
        manager.createNotificationChannel(channel);
    }
}
