/*
 * Checks the boost reminder that the app's monitor opens when the device is unlocked. With
 * usage-stats access, the intent carries HAS_PERMISSION true and the grid lists the running apps.
 * Without access, HAS_PERMISSION is false, the grid is gone, a no-permission text shows, and back
 * starts a rotation instead of finishing. unlock sends ACTION_USER_PRESENT, waits for the
 * background app scan, advances the looper clock and searches started activities for
 * BoostReminderActivity. runApp and waitForAppScan are public static for other tests to reuse.
 */
package com.ralretia.wifi.module.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import boost.BoostConstants;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.R;
import com.ralretia.wifi.module.main.boost.BoostAppManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class BoostReminderTest {
    private MyApp app;

    @Before
    public void setUp() {
        app = (MyApp) RuntimeEnvironment.getApplication();
        // Overlay permission is granted in every test here.
        ShadowSettings.setCanDrawOverlays(true);
        WifiReminderTest.monitorRunning(app);
        shadowOf(Looper.getMainLooper()).idle();
        // Drops activities started while registering, so unlock only finds those its own broadcast
        // starts.
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * Sets the GET_USAGE_STATS app-op for this app's uid and package; MODE_ALLOWED grants usage
     * access, MODE_IGNORED denies it.
     */
    private void setUsageAccess(int mode) {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid,
                app.getPackageName(), mode);
    }

    /** Installs a third-party app that uses the network and has run in the last minute. */
    public static void runApp(MyApp app, String packageName) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.requestedPermissions = new String[]{"android.permission.INTERNET"};
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        // The usage entry spans from 60000 ms ago up to now.
        long now = System.currentTimeMillis();
        UsageStatsManager usageStats = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usageStats).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                        .setFirstTimeStamp(now - 60000L).setLastTimeStamp(now).build());
    }

    /** The app scan runs on TaskExecutor's pool and hands its list over on the main thread. */
    public static void waitForAppScan() throws InterruptedException {
        // Polls every 20 ms for at most 10000 ms, idling the main looper each round so the list
        // handover can run and clear loading. Past the deadline it returns silently and later
        // assertions fail instead.
        long deadline = System.currentTimeMillis() + 10000L;
        while (BoostAppManager.getInstance().loading && System.currentTimeMillis() < deadline) {
            Thread.sleep(20L);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Intent unlock(long waitMillis) throws InterruptedException {
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        waitForAppScan();
        // Advances virtual time by waitMillis so launches posted with a delay fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMillis));
        Intent intent;
        // Takes started activities in order and returns the first BoostReminderActivity, skipping
        // others; returns null once the queue is empty.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (BoostReminderActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void withUsageAccessUnlockingShowsTheRunningApps() throws InterruptedException {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        // Installs BoostConstants.MIN_APP_COUNT apps, each run within the last minute.
        for (int i = 0; i < BoostConstants.MIN_APP_COUNT; i++) {
            runApp(app, "com.example.app" + i);
        }

        Intent intent = unlock(5000L);

        assertNotNull(intent);
        // The default false means the extra must be present and true.
        assertTrue(intent.getBooleanExtra("HAS_PERMISSION", false));
        BoostReminderActivity activity = Robolectric.buildActivity(BoostReminderActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.grid_view);
        // The grid holds BoostConstants.APP_COUNT entries, checked against that constant rather
        // than the number of apps installed.
        assertEquals(BoostConstants.APP_COUNT, grid.getAdapter().getCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutUsageAccessUnlockingAsksToBoostAndBackShakesIt() throws InterruptedException {
        setUsageAccess(AppOpsManager.MODE_IGNORED);

        Intent intent = unlock(3000L);

        assertNotNull(intent);
        // The default true means the extra must be present and false.
        assertFalse(intent.getBooleanExtra("HAS_PERMISSION", true));
        BoostReminderActivity activity = Robolectric.buildActivity(BoostReminderActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.grid_view).getVisibility());
        assertEquals(app.getString(R.string.boost_reminder_no_permission),
                ((TextView) activity.findViewById(R.id.description)).getText().toString());

        // Back on this screen starts rotationAnimator and leaves the activity open.
        activity.onBackPressed();
        assertTrue(activity.rotationAnimator.isStarted());
        assertFalse(activity.isFinishing());
    }
}
