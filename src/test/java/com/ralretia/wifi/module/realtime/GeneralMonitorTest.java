/*
 * Follows the uninstall reminder from broadcast to screen. A package-removed broadcast, received
 * while the app's monitor runs with no screen open, posts notification 11, whose content intent
 * opens MainActivity. MainActivity then starts DetectActivity with from_type "uninstall_detect".
 * After that screen is destroyed, a package-added broadcast replaces the same notification with an
 * intent carrying outer_operation_type "shortcut_detect". AdCacheStore's map and the monitor's
 * registration are static, so the test resets them first.
 */
package com.ralretia.wifi.module.realtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.module.detect.DetectActivity;
import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.module.main.MainActivityTest;
import com.ralretia.wifi.module.reminder.WifiReminderTest;

import lifecycle.AdCacheStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class GeneralMonitorTest {

    @Test
    public void anUninstallInTheBackgroundPostsTheReminderThatOpensTheUninstallDetect() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // The app's monitor runs on this test's application (the screen is on), and no reminder
        // screen is open (the reminder tests leave theirs registered).
        AdCacheStore.instance.externalActivityMap.clear();
        // Registers the monitor's receivers on this application if they are missing and marks no
        // activity visible.
        WifiReminderTest.monitorRunning(app);

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        // Broadcast receivers run on the main looper, so idling delivers the broadcast before the
        // notification is read.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(11);
        assertNotNull(notification);
        // getSavedIntent gives the intent inside the PendingIntent, what a tap would start.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());

        // The user taps it: the main screen runs its uninstall route.
        MainActivityTest.agreeOnWifi();
        // Building MainActivity with the notification's intent plays the tap; setup runs onCreate,
        // so the Detect start is recorded by the next line.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, opens).setup();
        MainActivity main = controller.get();
        Intent detect = shadowOf(main).getNextStartedActivity();
        assertEquals(DetectActivity.class.getName(), detect.getComponent().getClassName());
        assertEquals("uninstall_detect", detect.getStringExtra("from_type"));

        // The user leaves, and a new app comes: its reminder replaces the first with its own route.
        controller.pause().stop().destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.new")));
        shadowOf(Looper.getMainLooper()).idle();
        // Notification 11 is read again; the new reminder has replaced the first under the same
        // id.
        Intent opensNow = shadowOf(shadowOf(manager).getNotification(11).contentIntent).getSavedIntent();
        assertEquals("shortcut_detect", opensNow.getStringExtra("outer_operation_type"));
    }
}
