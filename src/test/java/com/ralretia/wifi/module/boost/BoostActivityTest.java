package com.ralretia.wifi.module.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;

import com.ralretia.wifi.R;
import com.ralretia.wifi.model.AppInfo;
import com.ralretia.wifi.module.main.boost.BoostAppManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.task.ForceStopHelper;
import app.task.SingletonHolder;

@RunWith(RobolectricTestRunner.class)
public class BoostActivityTest {

    private static AppInfo app(String packageName, int memory, boolean selected) {
        AppInfo info = new AppInfo();
        info.packageName = packageName;
        info.name = packageName;
        info.icon = new ColorDrawable(0xFF00FF00);
        info.memorySize = memory;
        info.selected = selected;
        return info;
    }

    @After
    public void clearApps() {
        BoostAppManager.getInstance().apps.clear();
    }

    @Test
    public void boostWithAppsSelectedReachesTheResultWithTheirMemory() {
        BoostAppManager.getInstance().apps.add(app("com.example.a", 120, true));
        BoostAppManager.getInstance().apps.add(app("com.example.b", 80, true));
        BoostAppManager.getInstance().apps.add(app("com.example.c", 50, true));
        Intent start = new Intent().putExtra("key_boost_result_type", 2);
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class, start).setup().get();

        // Unchecks the third app.
        activity.mListView.performItemClick(null, 2, 2);
        activity.findViewById(R.id.boost_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoostResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(200, result.getIntExtra("key_select_size", -1));
        assertEquals(3, result.getIntExtra("key_all_size", -1));
        assertEquals(2, result.getIntExtra("key_boost_result_type", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forceStopWalksEachAppAndTimesOutOnOneThatDoesNotStop() {
        BoostAppManager.getInstance().apps.add(app("com.example.a", 30, true));
        BoostAppManager.getInstance().apps.add(app("com.example.b", 20, true));
        BoostAppManager.getInstance().apps.add(app("com.example.c", 10, false));
        ActivityController<AccessibilityActivity> controller = Robolectric.buildActivity(AccessibilityActivity.class).setup();
        AccessibilityActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        ForceStopHelper helper = SingletonHolder.instance;

        for (String packageName : new String[]{"com.example.a", "com.example.b"}) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.intent.getAction());
            assertEquals("package:" + packageName, opened.intent.getDataString());
            assertEquals(133, opened.requestCode);
            assertEquals(10, helper.tries);

            // Nothing presses Force stop: the 3 s timeout resets the helper, which closes the page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(0, helper.tries);
            shadow.receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadow.getNextStartedActivityForResult());
        assertNull(helper.activity);

        // The circle ends and the result shows the two stopped apps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(activity.appListView.completed);
        assertFalse(activity.appListView.cancelled);
        Intent result = shadow.getNextStartedActivity();
        assertEquals(BoostResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("key_all_size", -1));
        assertEquals(50, result.getIntExtra("key_select_size", -1));
    }
}
