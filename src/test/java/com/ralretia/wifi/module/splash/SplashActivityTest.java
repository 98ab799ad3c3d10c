/*
 * Drives SplashActivity under Robolectric with no network and checks where it leads: to
 * MainActivity by default, or to the class given as key_target_class, with the progress bar at
 * 100. Each hand-off test steps the main looper in 100 ms slices until another screen starts.
 * Other tests check that the splash leaves a pending job that reloads the app list, and that the
 * ENTER_SPLASH_TIMES counter in SettingsPrefs restarts on a new local day, counts on within one
 * day, and is logged to analytics.
 */
package com.ralretia.wifi.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.module.main.boost.BoostAppManager;
import com.ralretia.wifi.module.reminder.BoostReminderTest;
import com.ralretia.wifi.service.AsyncJobService;
import com.ralretia.wifi.service.BaseWork;

import app.settings.SettingsPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void offline() {
        // No network: the open-ad preloads fail, so the splash runs its ticks and goes on.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Before each 100 ms step, checks for a started activity, so a start made during setup is
     * caught at once. It returns null once maxMillis of looper time have passed with no start;
     * with 15000 it checks at most 150 times.
     */
    private static Intent runUntilStarted(ActivityController<SplashActivity> controller, long maxMillis) {
        for (long t = 0; t < maxMillis; t += 100) {
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    @Test
    public void handsOnToMainActivity() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = runUntilStarted(controller, 15000);
        assertNotNull(next);
        assertEquals("com.ralretia.wifi.module.main.MainActivity", next.getComponent().getClassName());
        assertEquals(100, controller.get().mProgressBar.getProgress());
    }

    @Test
    public void theAppListWorkRunsAfterTheSplash() throws InterruptedException {
        // Seeds com.example.app through BoostReminderTest's helper and then empties the manager's
        // list. The last check, at index 0, can then pass only if the job's scan fills the list
        // again.
        BoostReminderTest.runApp((MyApp) RuntimeEnvironment.getApplication(), "com.example.app");
        BoostAppManager.getInstance().apps.clear();
        // Offline, the ad config's fetch fails meanwhile and schedules its retry.
        runUntilStarted(Robolectric.buildActivity(SplashActivity.class).setup(), 15000);

        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The job pending under AsyncJobService.jobId must name the app-list load under
        // BaseWork.KEY_ACTION.
        JobInfo job = scheduler.getPendingJob(AsyncJobService.jobId);
        assertEquals("action_load_network_app_info_list", job.getExtras().getString(BaseWork.KEY_ACTION));
        // The system runs the job.
        Robolectric.buildService(AsyncJobService.class).create().get().onStartJob(new JobParameters(null, null,
                job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));
        // Waits through BoostReminderTest's helper before the list is read, since the scan started
        // by onStartJob may still be running when that call returns.
        BoostReminderTest.waitForAppScan();
        assertEquals("com.example.app", BoostAppManager.getInstance().apps.get(0).packageName);
    }

    @Test
    public void handsOnToTheTargetClassWhenGiven() {
        // Passes a Class as the key_target_class extra; the plain Activity class is enough for a
        // target the splash must start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("key_target_class", Activity.class);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        Intent next = runUntilStarted(controller, 15000);
        assertNotNull(next);
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void dailyCounterResetsOnANewLocalDay() {
        // Two days back puts the stored time on an earlier local day whatever the hour or time
        // zone. With 5 stored, a reset gives 1, where counting on would give 6.
        long twoDaysAgo = System.currentTimeMillis() - 2 * 86400000L;
        SettingsPrefs.settingsPrefs.edit().putLong("ENTER_SPLASH_TIME", twoDaysAgo)
                .putInt("ENTER_SPLASH_TIMES", 5).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(1, SettingsPrefs.settingsPrefs.getInt("ENTER_SPLASH_TIMES", -1));

        // The same day counts on.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(2, SettingsPrefs.settingsPrefs.getInt("ENTER_SPLASH_TIMES", -1));
        Pair<String, Bundle> last = null;
        // Keeps the last matching event, since the first launch also logged one. Its label must
        // hold the count as the string "2".
        for (Pair<String, Bundle> event : FirebaseAnalytics.EVENTS) {
            if (event.first.equals("Show_Startup_animation_Page")) {
                last = event;
            }
        }
        assertNotNull(last);
        assertEquals("2", last.second.getString("label"));
        // The stored time must move forward to this launch.
        assertTrue(SettingsPrefs.settingsPrefs.getLong("ENTER_SPLASH_TIME", 0) > twoDaysAgo);
    }
}
