/*
 * Covers the detect flow under Robolectric. DetectActivity runs each check item and opens
 * DetectResultActivity. The reminder route loads an interstitial that its result then shows. The
 * result stays hidden until an ad close arrives through AdEventRouter, and both result screens
 * send a local broadcast when destroyed. Looper time is moved by computed amounts so item steps
 * and delays finish.
 */
package com.ralretia.wifi.module.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.library.ad.core.AdInfo;
import com.ralretia.wifi.module.boost.BoostResultActivity;
import com.ralretia.wifi.ad.FamilyAdTest;
import com.ralretia.wifi.module.main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java.time.Duration;

import app.adcallback.AdEventRouter;
import p6.AdManager;
import l1.DetectItemView;

@RunWith(RobolectricTestRunner.class)
public class DetectActivityTest {

    @Test
    public void runsEachItemThenOpensTheResultWithFromType() {
        Intent start = new Intent().putExtra("from_type", "shortcut_detect");
        ActivityController<DetectActivity> controller = Robolectric.buildActivity(DetectActivity.class, start).setup();
        DetectActivity activity = controller.get();
        int items = activity.mDetectTextView.itemLayout.getChildCount();

        // One 2 s step per item, plus the step that sees the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500L + 2000L * (items + 1)));
        for (int i = 0; i < items; i++) {
            assertTrue(((DetectItemView) activity.mDetectTextView.itemLayout.getChildAt(i)).done);
        }
        assertNotNull(activity.detectResult);
        // If the activity put off finishing until it had window focus, giving it focus lets the
        // result start go ahead.
        if (activity.pendingFinish) {
            controller.windowFocusChanged(true);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetectResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("shortcut_detect", next.getStringExtra("from_type"));
        // key_data holds one boolean per check item.
        assertEquals(items, next.getBooleanArrayExtra("key_data").length);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theReminderRouteLoadsTheInterstitialThatItsResultShows() throws IOException {
        FamilyAdTest.serveAdConfig();
        MainActivityTest.network(ConnectivityManager.TYPE_WIFI);
        Intent start = new Intent().putExtra("from_type", "wifi_reminder_detect");
        Robolectric.buildActivity(DetectActivity.class, start).setup();
        shadowOf(Looper.getMainLooper()).idle();

        DetectResultActivity result = Robolectric.buildActivity(DetectResultActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.waitForAd);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No @After here clears the AdManager singleton's config, so it is reset by hand before
        // later tests.
        AdManager.getInstance().config = null;
    }

    @Test
    public void resultWaitsForTheShowingInterstitialToClose() {
        Intent start = new Intent().putExtra("from_type", "shortcut_detect")
                .putExtra("key_data", new boolean[]{true, true, false, true});
        ActivityController<DetectResultActivity> controller = Robolectric.buildActivity(DetectResultActivity.class, start);
        DetectResultActivity activity = controller.get();
        // As when the interstitial of place "1" is on screen.
        activity.waitForAd = true;
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        // While waiting for the ad, the result view stays invisible.
        assertEquals(View.INVISIBLE, activity.mResultView.getVisibility());

        AdInfo info = new AdInfo();
        info.setAdSource("ALV");
        // The router's onClose for this activity is what ends the wait and shows the result.
        new AdEventRouter(activity, 5).onClose(info, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.adClosed);
        assertEquals(View.VISIBLE, activity.mResultView.getVisibility());
        // One row per entry in key_data: four.
        assertEquals(4, activity.mResultList.getChildCount());
        assertFalse(activity.mResultTitle.getText().toString().isEmpty());
    }

    @Test
    public void leavingEitherResultTellsTheMainScreen() {
        List<String> heard = new ArrayList<>();
        // Registers on the app-wide LocalBroadcastManager, so a broadcast from either activity
        // reaches the list.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new IntentFilter("action_from_result"));

        // Taking each screen through pause, stop and destroy triggers the broadcast it sends on
        // leaving.
        Robolectric.buildActivity(DetectResultActivity.class).setup().pause().stop().destroy();
        Robolectric.buildActivity(BoostResultActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one broadcast per screen, two in all.
        assertEquals(Arrays.asList("action_from_result", "action_from_result"), heard);
    }
}
