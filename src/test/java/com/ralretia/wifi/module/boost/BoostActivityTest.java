/*
 * Drives the boost flow under Robolectric. It covers selecting apps and pressing boost, loading
 * the boost interstitial during the scan, walking app settings pages to force-stop each selected
 * app, and asking for usage access before a boost. Tests fill the BoostAppManager singleton's list
 * directly with AppInfo objects from app(), so clearApps empties it before and after each test. Ad
 * and network state come from FamilyAdTest and MainActivityTest helpers. The main looper is idled
 * or advanced by set durations so posted and delayed work runs in order.
 */
package com.ralretia.wifi.module.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.ralretia.wifi.R;
import com.ralretia.wifi.ad.FamilyAdTest;
import com.ralretia.wifi.model.AppInfo;
import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.module.main.boost.BoostAppManager;
import com.ralretia.wifi.permission.usagestats.UsageStatsPermissionHintActivity;
import com.ralretia.wifi.module.main.MainActivityTest;
import com.zallezo.gdpr.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import app.task.ForceStopHelper;
import p6.AdManager;
import app.task.SingletonHolder;
import permissionhint.BoostPermissionHint;

@RunWith(RobolectricTestRunner.class)
public class BoostActivityTest {

    /**
     * Uses the package name as the label and a plain drawable as the icon, so list rows can bind
     * without the package manager. memorySize is what the result's key_select_size sums.
     */
    private static AppInfo app(String packageName, int memory, boolean selected) {
        AppInfo info = new AppInfo();
        info.packageName = packageName;
        info.name = packageName;
        info.icon = new ColorDrawable(0xFF00FF00);
        info.memorySize = memory;
        info.selected = selected;
        return info;
    }

    // The manager is one for the whole test run: other tests' scans leave their apps in it.
    @Before
    @After
    public void clearApps() {
        BoostAppManager.getInstance().apps.clear();
    }

    @Test
    public void boostWithAppsSelectedReachesTheResultWithTheirMemory() {
        BoostAppManager.getInstance().apps.add(app("com.example.a", 120, true));
        BoostAppManager.getInstance().apps.add(app("com.example.b", 80, true));
        BoostAppManager.getInstance().apps.add(app("com.example.c", 50, true));
        // The result type is passed through unchanged to the result intent's extra.
        Intent start = new Intent().putExtra("key_boost_result_type", 2);
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class, start).setup().get();

        // Unchecks the third app.
        activity.mListView.performItemClick(null, 2, 2);
        activity.findViewById(R.id.boost_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoostResultActivity.class.getName(), result.getComponent().getClassName());
        // 120 + 80 = 200, since the third app's 50 was unchecked. key_all_size still counts all
        // three listed apps.
        assertEquals(200, result.getIntExtra("key_select_size", -1));
        assertEquals(3, result.getIntExtra("key_all_size", -1));
        assertEquals(2, result.getIntExtra("key_boost_result_type", -1));
        // Boosting finishes this screen after starting the result.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theScanLoadsTheBoostInterstitialThatTheResultShows() throws IOException {
        // Loads the ad config with the clock advanced past its frequencies, and sets Wi-Fi so the
        // interstitial can load.
        FamilyAdTest.serveAdConfig();
        MainActivityTest.network(ConnectivityManager.TYPE_WIFI);
        Intent start = new Intent().putExtra("key_boost_result_type", 1);
        Robolectric.buildActivity(BoostScanAnimatorActivity.class, start).setup();
        // Idling lets the scan's ad load finish before the result screen is built.
        shadowOf(Looper.getMainLooper()).idle();

        Robolectric.buildActivity(BoostResultActivity.class, start).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No @After in this class clears the AdManager singleton's config, so it is cleared here
        // so it does not reach later tests.
        AdManager.getInstance().config = null;
    }

    @Test
    public void forceStopWalksEachAppAndTimesOutOnOneThatDoesNotStop() {
        BoostAppManager.getInstance().apps.add(app("com.example.a", 30, true));
        BoostAppManager.getInstance().apps.add(app("com.example.b", 20, true));
        // The third app is not selected, so only two settings pages are expected.
        BoostAppManager.getInstance().apps.add(app("com.example.c", 10, false));
        ActivityController<AccessibilityActivity> controller = Robolectric.buildActivity(AccessibilityActivity.class).setup();
        AccessibilityActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        // The test reads this shared helper's tries and activity fields to follow each attempt.
        ForceStopHelper helper = SingletonHolder.instance;

        for (String packageName : new String[]{"com.example.a", "com.example.b"}) {
            // Idles so the activity opens the next selected app's details page.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.intent.getAction());
            assertEquals("package:" + packageName, opened.intent.getDataString());
            // Each page opens with request code 133 and the helper set to 10 tries.
            assertEquals(133, opened.requestCode);
            assertEquals(10, helper.tries);

            // Nothing presses Force stop: the 3 s timeout resets the helper, which closes the page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(0, helper.tries);
            // A cancelled result, as when the user backs out of the page, moves the activity on to
            // the next selected app.
            shadow.receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // After both selected apps no page is left to open, and the helper holds no activity.
        assertNull(shadow.getNextStartedActivityForResult());
        assertNull(helper.activity);

        // The circle ends and the result shows the two stopped apps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(activity.appListView.completed);
        assertFalse(activity.appListView.cancelled);
        Intent result = shadow.getNextStartedActivity();
        assertEquals(BoostResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("key_all_size", -1));
        // 30 + 20 = 50 from the two selected apps. Here key_all_size counts only those two, not
        // the unselected one.
        assertEquals(50, result.getIntExtra("key_select_size", -1));
    }

    /**
     * Sets the usage-stats app-op for this app's uid and package in the shadow AppOpsManager, so
     * access checks see the given mode.
     */
    private static void setUsageAccess(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    public void boostWithoutUsageAccessAsksForItAndScansOnTheReturn() {
        // As the app's start does (GdprInitTask), and the user has agreed.
        AppSettings.init(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the agreement is stored before MainActivity is built.
        AppSettings.INSTANCE.getPrefs().edit().putBoolean("IS_USER_AGREE", true).commit();
        MainActivityTest.network(ConnectivityManager.TYPE_WIFI);
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        // Skips what onCreate started besides the boost (permission requests).
        while (shadow.getNextStartedActivityForResult() != null) {
        }
        // Also drops plain started activities, so the boost's starts are the next ones read.
        shadow.clearNextStartedActivities();

        main.openBoost(main.defaultBoostType);
        // 200 ms lets the delayed permission hint dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof BoostPermissionHint && hint.isShowing());
        hint.findViewById(R.id.permission_hint_allow).performClick();
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.getAction());
        // Request code 101 is what ties the settings result back to this boost.
        assertEquals(101, settings.requestCode);
        // The guide opens over the settings half a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(UsageStatsPermissionHintActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // The user allows it in the settings and comes back: the boost goes on.
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        // Access is allowed before the result is delivered, so the check made on return sees it
        // granted.
        shadow.receiveResult(settings.intent, Activity.RESULT_OK, null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(BoostScanAnimatorActivity.class.getName(), next.getComponent().getClassName());
        // The carried type is 1, which came from the main screen's defaultBoostType.
        assertEquals(1, next.getIntExtra("key_boost_result_type", -1));
    }
}
