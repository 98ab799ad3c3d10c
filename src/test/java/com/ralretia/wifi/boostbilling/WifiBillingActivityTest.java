/*
 * Checks the membership purchase screen under Robolectric: that the main screen's remove-ads item
 * starts it with three plan prices and two totals, and that tapping each plan logs a purchase flow
 * while the user stays a non-member. mainScreen is public and static so other test classes can
 * reuse it. It builds on MainActivityTest's helpers to set up an agreed user on Wi-Fi and to
 * discard what onCreate started.
 */
package com.ralretia.wifi.boostbilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralretia.wifi.R;
import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.module.main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.billing.MembershipStore;

@RunWith(RobolectricTestRunner.class)
public class WifiBillingActivityTest {

    /** The main screen of a user who agreed, on WiFi, with what onCreate started skipped. */
    public static ActivityController<MainActivity> mainScreen() {
        MainActivityTest.agreeOnWifi();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Idles the main looper so work posted during setup runs before the started activities are
        // drained.
        shadowOf(Looper.getMainLooper()).idle();
        // drain discards activities onCreate started, so the next getNextStartedActivity returns
        // the one the test itself triggers.
        MainActivityTest.drain(main.get());
        return main;
    }

    @Test
    public void theRemoveAdsItemOpensTheThreePricesAndTheMonthlyTotals() {
        MainActivity main = mainScreen().get();
        View removeAds = main.mTitleBar.mRemoveItem;
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        removeAds.performClick();
        // Under Robolectric the click only records the intent. The test then builds the billing
        // activity from that intent, so any extras it carries are kept.
        Intent opened = shadowOf(main).getNextStartedActivity();

        WifiBillingActivity activity = Robolectric.buildActivity(WifiBillingActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("$2.99", activity.oneMonthPriceText.getText().toString());
        assertEquals("$6.99", activity.threeMonthPriceText.getText().toString());
        assertEquals("$19.99", activity.oneYearPriceText.getText().toString());
        // Both totals come from the one-month price: 2.99 × 3 = 8.97 and 2.99 × 12 = 35.88.
        assertEquals("$8.97", activity.threeMonthTotalText.getText().toString());
        assertEquals("$35.88", activity.twelveMonthTotalText.getText().toString());
    }

    @Test
    public void tappingEachPlanReachesThePurchaseFlowAndTheUserStaysANonMember() {
        WifiBillingActivity activity = Robolectric.buildActivity(WifiBillingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears log lines left by setup, so only the three clicks' lines are collected.
        ShadowLog.clear();

        for (int plan : new int[]{R.id.one_month_plan, R.id.three_month_plan, R.id.one_year_plan}) {
            activity.findViewById(plan).performClick();
            // Idles after each click so its log line is written before the next click, keeping the
            // expected order.
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<String> flows = new ArrayList<>();
        // Collects the messages logged under this tag in logging order, to compare with the three
        // product ids.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingStandIn")) {
            flows.add(item.msg);
        }
        assertEquals(Arrays.asList("purchase flow: subs_wifi_one_month, unpaid",
                "purchase flow: subs_wifi_three_months, unpaid", "purchase flow: subs_wifi_one_yearly, unpaid"), flows);
        // None of the flows is paid, so membership stays false.
        assertFalse(MembershipStore.isMember());
    }
}
