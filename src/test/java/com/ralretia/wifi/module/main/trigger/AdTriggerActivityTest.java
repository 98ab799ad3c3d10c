package com.ralretia.wifi.module.main.trigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.billing.MembershipStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdTriggerActivityTest {

    @Test
    public void aMemberGetsTheFailStateOnceTheGiftHasSlidIn() {
        MembershipStore.setMember(true);
        AdTriggerActivity activity = Robolectric.buildActivity(AdTriggerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertTrue(activity.enterAnimStarted);
        assertTrue(activity.adFailed);
        assertEquals(View.VISIBLE, activity.failText.getVisibility());
        assertEquals(0, activity.adContainer.getChildCount());
    }
}
