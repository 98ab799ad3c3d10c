/*
 * Follows the gift item in MainActivity's title bar to AdTriggerActivity and checks that the page
 * shows an ad dialog. The test sets a one-place ad config for place "7" and builds the main screen
 * through WifiBillingActivityTest. It then clicks the visible gift item and starts
 * AdTriggerActivity with the intent that click produced. Finally it lets the main looper run one
 * second for the ad to load and appear.
 */
package com.ralretia.wifi.module.main.trigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.library.ad.data.net.response.AdConfigInfo;
import com.ralretia.wifi.boostbilling.WifiBillingActivityTest;
import com.ralretia.wifi.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import p6.AdManager;

@RunWith(RobolectricTestRunner.class)
public class AdTriggerActivityTest {

    @Test
    public void theGiftItemOpensTheGiftPageWhichShowsAnUnpaidUserTheTriggerAd() {
        // Place "7" holds one ALV unit cached for an hour, the config the trigger page loads its
        // ad from.
        AdManager.getInstance().config = new Gson().fromJson("{\"placeList\":[{\"placeId\":\"7\",\"show\":true,"
                + "\"frequency\":0,\"strategy\":0,\"testType\":\"0\",\"adSyId\":\"wifi_7\",\"adList\":[{\"source\":\"ALV\","
                + "\"adType\":3,\"unitId\":\"alv-trigger-interstitial\",\"priority\":10,\"timeout\":6000,"
                + "\"cacheTime\":3600000,\"cacheShowTime\":1}]}]}", AdConfigInfo.class);
        MainActivity main = WifiBillingActivityTest.mainScreen().get();
        // The latest dialog before the click, so assertNotSame later proves a new dialog appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        View gift = main.mTitleBar.mTriggerItem;
        assertEquals(View.VISIBLE, gift.getVisibility());
        gift.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();

        AdTriggerActivity activity = Robolectric.buildActivity(AdTriggerActivity.class, opened).setup().get();
        // Advances the main-looper clock by 1000 ms so the ad's load and show callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        // adFailed staying false shows the load did not fail before the dialog check.
        assertFalse(activity.adFailed);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotSame(before, ad);
        assertTrue(ad.isShowing());
    }
}
