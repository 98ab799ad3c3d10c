/*
 * Covers the Wi-Fi reminder raised by the app's monitor. A Wi-Fi CONNECTED broadcast with no
 * activity visible starts WifiReminderActivity with the connected SSID, unless that network was
 * detected in the last seven days or the reminder is off in settings. The reminder's detect button
 * opens MainActivity with outer_operation_type "wifi_reminder_detect" and finishes. A
 * disconnection closes an open reminder after WifiStateChangeMonitor.CLOSE_DELAY. setUp registers
 * the monitor, empties the detect-time record and connects Wi-Fi to "HomeNet". That record is a
 * set of "ssid,millis" strings under WIFI_DETECT_TIME_DATA.
 */
package com.ralretia.wifi.module.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.R;
import com.ralretia.wifi.util.AppStateMonitor;
import com.ralretia.wifi.util.MonitorHolder;
import com.ralretia.wifi.util.WifiReceiverRegistry;
import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.util.PrefsUtil;

import java.time.Duration;
import java.util.Collections;

import app.settings.SettingsPrefs;
import logging.LogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class WifiReminderTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;

    private MyApp app;

    @Before
    public void setUp() {
        app = (MyApp) RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        monitorRunning(app);
        // Resets the detect-time record so each test starts with no network detected.
        PrefsUtil.put("WIFI_DETECT_TIME_DATA", null, LogUtil.valueType);
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        // The SSID the reminder is expected to carry in WIFI_NAME.
        shadowOf(wifiInfo).setSSID("HomeNet");
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
        shadowOf(Looper.getMainLooper()).idle();
        // Drops activities started during setup, so startedReminder finds only what the test's
        // broadcasts start.
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * The app's monitor is static while each test has a new application: its receivers are
     * registered again on this one, as at the app's start, with no activity visible.
     */
    public static void monitorRunning(MyApp app) {
        MonitorHolder.monitor.visibleActivityNames.clear();
        // A registered ACTION_USER_PRESENT receiver means this application already has the
        // monitor; otherwise WifiReceiverRegistry.registered is reset before a new AppStateMonitor
        // is built to register them again.
        if (!shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_USER_PRESENT))) {
            WifiReceiverRegistry.registered = false;
            new AppStateMonitor();
        }
    }

    private void wifiEvent(NetworkInfo.DetailedState state) {
        Intent intent = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // The coarse state is CONNECTED only when the detailed state is CONNECTED and DISCONNECTED
        // for every other state; the true argument marks the network available.
        intent.putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(state,
                ConnectivityManager.TYPE_WIFI, 0, true, state == NetworkInfo.DetailedState.CONNECTED
                        ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(intent);
        // Idling delivers the broadcast to the monitor before the test looks for started
        // activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Wi-Fi reminder started since the last call, or null. */
    private Intent startedReminder() {
        Intent found = null;
        Intent intent;
        // Drains the whole queue and keeps the last matching intent, so each check sees only the
        // newest reminder and the next check starts empty; intents without a component are
        // skipped.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null
                    && WifiReminderActivity.class.getName().equals(intent.getComponent().getClassName())) {
                found = intent;
            }
        }
        return found;
    }

    @Test
    public void aWifiConnectionInTheBackgroundOpensTheReminderOncePerNetworkInSevenDays() {
        wifiEvent(NetworkInfo.DetailedState.CONNECTED);
        Intent reminder = startedReminder();
        assertNotNull(reminder);
        assertEquals("HomeNet", reminder.getStringExtra("WIFI_NAME"));

        // Detected today: no reminder for this network.
        PrefsUtil.put("WIFI_DETECT_TIME_DATA",
                Collections.singleton("HomeNet," + System.currentTimeMillis()), LogUtil.valueType);
        wifiEvent(NetworkInfo.DetailedState.CONNECTED);
        assertNull(startedReminder());

        // Detected 8 days ago: it reminds again.
        PrefsUtil.put("WIFI_DETECT_TIME_DATA",
                Collections.singleton("HomeNet," + (System.currentTimeMillis() - 8 * DAY)), LogUtil.valueType);
        // 8 * DAY is 691200000 ms back, a day past the seven-day window, so this connection
        // reminds again.
        wifiEvent(NetworkInfo.DetailedState.CONNECTED);
        assertNotNull(startedReminder());
    }

    @Test
    public void withTheReminderOffInSettingsAWifiConnectionOpensNothing() {
        // WIFI_REMINDER lives in the static SettingsPrefs, so finally restores it to true for
        // later tests even if the assertion fails.
        PrefsUtil.put("WIFI_REMINDER", false, SettingsPrefs.settingsPrefs);
        try {
            wifiEvent(NetworkInfo.DetailedState.CONNECTED);
            assertNull(startedReminder());
        } finally {
            PrefsUtil.put("WIFI_REMINDER", true, SettingsPrefs.settingsPrefs);
        }
    }

    @Test
    public void detectOnTheReminderOpensTheMainScreensDetectRoute() {
        // Starts the reminder directly with a WIFI_NAME extra, as the monitor's broadcast would.
        Intent intent = new Intent(app, WifiReminderActivity.class).putExtra("WIFI_NAME", "HomeNet");
        WifiReminderActivity activity = Robolectric.buildActivity(WifiReminderActivity.class, intent).setup().get();

        activity.findViewById(R.id.detect).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("wifi_reminder_detect", started.getStringExtra("outer_operation_type"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDisconnectionClosesTheOpenReminder() {
        Intent intent = new Intent(app, WifiReminderActivity.class).putExtra("WIFI_NAME", "HomeNet");
        WifiReminderActivity activity = Robolectric.buildActivity(WifiReminderActivity.class, intent).setup().get();

        wifiEvent(NetworkInfo.DetailedState.DISCONNECTED);
        // Advances exactly CLOSE_DELAY so the delayed close runs, then idles once more for
        // anything that close posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WifiStateChangeMonitor.CLOSE_DELAY));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
