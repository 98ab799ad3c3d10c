package com.ralretia.wifi.boostbilling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WifiBillingActivityTest {

    @Test
    public void showsTheThreePricesAndTheMonthlyTotals() {
        WifiBillingActivity activity = Robolectric.buildActivity(WifiBillingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("$2.99", activity.oneMonthPriceText.getText().toString());
        assertEquals("$6.99", activity.threeMonthPriceText.getText().toString());
        assertEquals("$19.99", activity.oneYearPriceText.getText().toString());
        assertEquals("$8.97", activity.threeMonthTotalText.getText().toString());
        assertEquals("$35.88", activity.twelveMonthTotalText.getText().toString());
    }
}
