/*
 * Opens ExitActivity with the choreographer paused and steps the clock in 50 ms frames. It checks
 * that its ExitingView is laid out and shown early, and that the activity finishes between 1600 ms
 * and 2600 ms after setup, when the animation ends.
 */
package com.ralretia.wifi.module.uninstall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralretia.wifi.R;
import com.ralretia.wifi.module.main.exit.ExitingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    /** With the choreographer paused, each step of the clock runs one animation frame. */
    private static void runFrames(int millis) {
        // Each 50 ms step lets one frame run, so 1500 ms is 30 frames.
        for (int t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void showsTheExitAnimationAndFinishesWhenItEnds() {
        ShadowChoreographer.setPaused(true);
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        ExitingView view = activity.findViewById(R.id.exiting_view);
        runFrames(100);
        assertTrue(view.getWidth() > 0 && view.isShown());

        runFrames(1500);
        assertFalse(activity.isFinishing());
        runFrames(1000);
        assertTrue(activity.isFinishing());
    }
}
