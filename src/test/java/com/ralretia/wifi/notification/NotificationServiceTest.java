/*
 * Starts NotificationService under Robolectric and checks the notification it posts under
 * NOTIFICATION_ID. One test forces each of the service's lazily built PendingIntents and checks
 * the screen it opens and the extra that says where the tap came from; the wifi one is a
 * foreground-service intent with ACTION_WIFI_CONTROLLER. The other test sends
 * ACTION_STOP_NOTIFICATION to the running service and checks that the notification is gone and the
 * service has stopped itself.
 */
package com.ralretia.wifi.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.module.splash.SplashActivity;

import kotlin.Lazy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class NotificationServiceTest {

    /**
     * Forces the kotlin Lazy and casts its value, since the raw Lazy gives back Object. It then
     * checks that the PendingIntent launches an activity of the given class, and returns the saved
     * Intent so callers can read its extras.
     */
    private static Intent opened(Lazy pendingIntent, Class<?> screen) {
        ShadowPendingIntent shadow = shadowOf((PendingIntent) pendingIntent.getValue());
        assertTrue(shadow.isActivity());
        Intent intent = shadow.getSavedIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theNotificationsPendingIntentsOpenTheirScreens() {
        // startCommand(0, 1) delivers a start with no flags and start id 1; the notification must
        // be posted after it.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID));

        assertEquals("source_logo", opened(service.logoIntent, SplashActivity.class).getStringExtra("key_source"));
        assertEquals("source_more", opened(service.moreIntent, SplashActivity.class).getStringExtra("key_source"));
        assertEquals("quick_icon_boost", opened(service.boostIntent, MainActivity.class).getStringExtra("outer_operation_type"));
        assertEquals("shortcut_detect", opened(service.detectIntent, MainActivity.class).getStringExtra("outer_operation_type"));
        ShadowPendingIntent wifi = shadowOf((PendingIntent) service.wifiIntent.getValue());
        assertTrue(wifi.isForegroundService());
        assertEquals(NotificationService.ACTION_WIFI_CONTROLLER, wifi.getSavedIntent().getAction());
    }

    @Test
    public void stoppingTheNotificationRemovesIt() {
        ServiceController<NotificationService> controller = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID));

        // Sends a second start to the same service instance, with the stop action and start id 2.
        controller.withIntent(new Intent(NotificationService.ACTION_STOP_NOTIFICATION)).startCommand(0, 2);

        assertNull(shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID));
        // isStoppedBySelf is true only if the service itself called stopSelf.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
