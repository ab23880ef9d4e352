/*
 * Checks under Robolectric that the offline notification channel is created at default importance
 * without a badge, and that the channel counts as blocked only when its importance is NONE.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationPlatformCompatTest {

    @Test
    public void offlineChannelHasNoBadgeAndIsBlockedOnlyAtImportanceNone() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        NotificationPlatformCompat helper = new NotificationPlatformCompat();
        // Before the channel exists, it does not count as blocked.
        assertFalse(helper.isNotificationChannelBlocked(context));

        helper.createOfflineNotificationChannel(context);

        NotificationChannel channel = NotificationHelper.getOfflineChannel(manager);
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.getImportance());
        assertFalse(channel.canShowBadge());
        assertFalse(helper.isNotificationChannelBlocked(context));

        // Creating the same channel again with importance NONE lowers its importance, and the
        // check then reports it as blocked.
        manager.createNotificationChannel(NotificationHelper.createOfflineChannel(NotificationManager.IMPORTANCE_NONE));
        assertTrue(helper.isNotificationChannelBlocked(context));
    }
}
