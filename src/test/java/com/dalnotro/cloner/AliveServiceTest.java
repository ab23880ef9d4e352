/*
 * Verifies AliveService's foreground lifecycle: binding returns the shared static binder and
 * starts the service again with an int extra, while onStartCommand, when the intent carries the
 * true boolean flag, creates the notification channel and posts a foreground notification that
 * opens HomeActivity. Without that flag it posts nothing yet still asks for redelivery. The
 * manifest declaration is also checked for the data-sync foreground type.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.provider.Settings;

import com.dalnotro.cloner.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AliveServiceTest {

    @Test
    public void bindingStartsTheServiceInTheForeground() {
        Application app = RuntimeEnvironment.getApplication();
        AliveService service = Robolectric.buildService(AliveService.class).create().get();

        // onBind returns the static binder and, as a side effect, starts the service; Robolectric
        // records the start intent instead of running it.
        assertSame(AliveService.binder, service.onBind(new Intent()));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AliveService.class.getName(), started.getComponent().getClassName());
        // The extra is compared as a raw int, exactly as the service writes it.
        assertEquals(1073741824, started.getIntExtra("", 0));
    }

    @Test
    public void startCommandPostsTheChannelAndANotificationThatOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AliveService.class).putExtra("", true);
        AliveService service = Robolectric.buildService(AliveService.class, intent).create().get();

        // START_REDELIVER_INTENT asks the system to restart the service with the same intent if
        // its process is killed.
        assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(intent, 0, 1));

        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel(AliveService.channelId);
        assertNotNull(channel);
        // The channel plays the system's default notification sound.
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, channel.getSound());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        // The flags equal that one bit alone, so the notification carries no other flags.
        assertEquals(Notification.FLAG_FOREGROUND_SERVICE, notification.flags);
        assertEquals(R.drawable.ic_alive_notification, notification.getSmallIcon().getResId());
        assertEquals("Cloner", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The content PendingIntent's saved intent targets HomeActivity, so tapping the
        // notification opens the app's home screen.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        // From Android 14 a foreground service without a declared type is refused.
        ServiceInfo declared = app.getPackageManager().getServiceInfo(new ComponentName(app, AliveService.class), 0);
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, declared.getForegroundServiceType());
    }

    @Test
    public void startCommandWithoutTheFlagPostsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AliveService.class);
        AliveService service = Robolectric.buildService(AliveService.class, intent).create().get();

        assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(intent, 0, 1));
        // No foreground notification was recorded, so startForeground was never called.
        assertNull(shadowOf(service).getLastForegroundNotification());
    }
}
