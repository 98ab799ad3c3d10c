/*
 * Checks that SuperBoosterActivity shows its window at the top of the screen and finishes by
 * itself about five seconds after setup.
 */
package com.ralretia.wifi.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SuperBoosterActivityTest {

    @Test
    public void maskingBannerSitsOnTopAndClosesItselfAfterFiveSeconds() {
        SuperBoosterActivity activity = Robolectric.buildActivity(SuperBoosterActivity.class).setup().get();
        assertEquals(Gravity.TOP, activity.getWindow().getAttributes().gravity);

        // The two clock steps bracket the close: the activity must still be running at 4900 ms and
        // finishing by 5100 ms, so only a delay inside that window passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
    }
}
