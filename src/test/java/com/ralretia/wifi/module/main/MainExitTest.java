/*
 * Drives MainActivity's back-press exit path under Robolectric and checks three outcomes. With a
 * cached exit ad, the ad shows and the finish comes only after a delay. Otherwise an exit reminder
 * dialog offers Detect or Boost. A second back with the reminder open finishes the screen. Each
 * test builds the screen through mainScreen, which forces the remote exit-ad flag off, and turns
 * the flag on itself where the ad path is wanted. The AdManager config and the flag are static, so
 * reset clears both after each test.
 */
package com.ralretia.wifi.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AdPlacement;
import com.google.gson.Gson;
import com.library.ad.data.net.response.AdConfigInfo;
import com.ralretia.wifi.R;
import com.ralretia.wifi.ad.FamilyAdTest;
import com.ralretia.wifi.module.detect.DetectActivity;
import com.ralretia.wifi.module.main.exitreminder.ExitReminderDialog;
import com.ralretia.wifi.module.main.exitreminder.ExitReminderType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import flags.RemoteFlags;
import p6.AdManager;
import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class MainExitTest {

    /**
     * Runs MainActivityTest.agreeOnWifi before each test, so every main screen built here starts
     * from that shared state.
     */
    @Before
    public void agreedOnWifi() {
        MainActivityTest.agreeOnWifi();
    }

    /**
     * AdManager's config and RemoteFlags are static, so a config or flag set by one test would
     * otherwise carry into the next.
     */
    @After
    public void reset() {
        AdManager.getInstance().config = null;
        RemoteFlags.exitAdEnabled = false;
    }

    /**
     * Takes MainActivity through create, start and resume with setup and returns it ready for back
     * presses.
     */
    private static MainActivity mainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // past BaseActivity's 500 ms guard against an early back press
        activity.lastCreateTime = 0L;
        // the remote exit-ad switch (set by onCreate's remote-config fetch) off unless a test turns it on
        RemoteFlags.exitAdEnabled = false;
        return activity;
    }

    /**
     * Runs all tasks queued so far on the main looper; tests call it after each step whose effects
     * are posted rather than run at once.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backWithACachedExitAdShowsItThenLeavesAfterTheTurn() {
        // One place, "8", with a frequency of 0 and a single ALV unit cached for 3600000 ms (one
        // hour); the test preloads and checks place "8" as the exit ad.
        AdManager.getInstance().config = new Gson().fromJson("{\"placeList\":[{\"placeId\":\"8\",\"show\":true,"
                + "\"frequency\":0,\"strategy\":0,\"testType\":\"0\",\"adSyId\":\"wifi_8\",\"adList\":[{\"source\":\"ALV\","
                + "\"adType\":3,\"unitId\":\"alv-exit-interstitial\",\"priority\":10,\"timeout\":6000,"
                + "\"cacheTime\":3600000,\"cacheShowTime\":1}]}]}", AdConfigInfo.class);
        MainActivity activity = mainScreen();
        // Set after mainScreen, which forced the flag off, so the ad path is on for this test
        // only.
        RemoteFlags.exitAdEnabled = true;
        // Preloading fills the cache for place "8"; the hasCache assertion confirms it is there
        // before back is pressed.
        new AdPlacement("8").preload();
        idle();
        assertTrue(AdPlacement.hasCache("8"));

        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        // The back press writes a time under SHOW_EXIT_AD_TIME; anything above the default 0 shows
        // it was recorded.
        assertTrue(AppPrefs.preferences.getLong("SHOW_EXIT_AD_TIME", 0L) > 0L);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        // Uptime at dismissal, the start point for measuring how long finishing waited.
        long closed = SystemClock.uptimeMillis();
        ad.dismiss();
        // each frame of the turn moves the clock on
        idle();
        // The leaving_img view in the decor view shows the leaving screen was put up after the ad
        // closed.
        assertNotNull(activity.getWindow().getDecorView().findViewById(R.id.leaving_img));
        assertTrue(activity.isFinishing());
        // At least 3000 ms must pass, e.g. closed at 10000 ms means the finish cannot come before
        // 13000 ms of uptime.
        assertTrue(SystemClock.uptimeMillis() - closed >= 3000L);
    }

    @Test
    public void backWithoutAnAdOffersDetectThenBoostOnceDetectRan() throws IOException {
        // An ad config is served for the reminder's own ad, while no exit ad is cached and the
        // flag stays off, so back takes the reminder path.
        FamilyAdTest.serveAdConfig();
        MainActivity first = mainScreen();
        first.onBackPressed();
        idle();
        ExitReminderDialog detect = (ExitReminderDialog) ShadowDialog.getLatestDialog();
        // On a screen where Detect has not run, the reminder offers Detect.
        assertSame(ExitReminderType.DETECT, detect.content);
        // The reminder's own ad (place "13") fills its container.
        assertEquals(1, ((ViewGroup) detect.findViewById(R.id.ad_container)).getChildCount());
        assertEquals(first.getString(R.string.detect_desc),
                ((TextView) detect.findViewById(R.id.content_view)).getText().toString());
        assertFalse(first.isFinishing());
        MainActivityTest.drain(first);
        detect.findViewById(R.id.action).performClick();
        assertEquals(DetectActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // a day later (the reminder shows at most once a day), on a main screen where Detect ran
        RuntimeEnvironment.getApplication().getSharedPreferences("ExitReminder", 0).edit().clear().commit();
        MainActivity second = mainScreen();
        // Running Detect from this screen first turns the next reminder's offer to Boost.
        second.openDetect("main_detect");
        second.onBackPressed();
        // No idle after this back press: the reminder dialog is expected to be showing at once.
        ExitReminderDialog boost = (ExitReminderDialog) ShadowDialog.getLatestDialog();
        assertSame(ExitReminderType.BOOST, boost.content);
    }

    @Test
    public void aSecondBackAfterTheReminderLeaves() {
        MainActivity activity = mainScreen();
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitReminderDialog);
        assertFalse(activity.isFinishing());

        // With the reminder open and no idle between presses, the second back finishes the
        // activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
