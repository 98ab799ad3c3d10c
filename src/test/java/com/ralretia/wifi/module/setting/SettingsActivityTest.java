/*
 * Checks SettingsActivity's toggles, update row and about row. ROWS, BOXES and STATUSES are
 * parallel, index i naming one setting's row, checkbox and status text. The toggle test walks them
 * together: each box starts checked and a row click turns it off. A new screen then shows every
 * box unchecked with the off status. The settings live in static SharedPreferences holders, which
 * newUserSettings clears after each test. The update test removes the active network and expects
 * the disconnection toast with no activity started. The about test follows the about row to
 * AboutActivity and reads its name and version.
 */
package com.ralretia.wifi.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import app.settings.SettingsPrefs;
import app.storage.UninstallHelper;

import com.ralretia.wifi.R;
import com.ralretia.wifi.notification.NotificationService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Kept index for index with BOXES and STATUSES; a new toggle needs an entry in all three
     * arrays in the same position.
     */
    private static final int[] ROWS = {R.id.wifi_reminder_row, R.id.real_time_protection_row,
            R.id.boost_reminder_row, R.id.uninstall_reminder_view, R.id.toggle_notification_row};
    private static final int[] BOXES = {R.id.wifi_reminder_checkbox, R.id.real_time_protection_checkbox,
            R.id.boost_reminder_checkbox, R.id.uninstall_reminder_checkbox, R.id.toggle_notification_checkbox};
    private static final int[] STATUSES = {R.id.wifi_reminder_status, R.id.real_time_protection_status,
            R.id.boost_reminder_status, R.id.uninstall_reminder_status, R.id.toggle_notification_status};

    /** The toggles' prefs outlive a test here (static holders): a new user's settings again. */
    @After
    public void newUserSettings() {
        SettingsPrefs.settingsPrefs.edit().clear().commit();
        UninstallHelper.uninstallPrefs.edit().clear().commit();
    }

    /**
     * Idles the main looper after the click so work the handler posts runs before assertions.
     */
    private static void click(SettingsActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachToggleKeepsItsStateWhenTheScreenOpensAgain() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SettingsActivity> first = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = first.get();
        // Drops services started during setup, so the next started service read is the one the
        // clicks started.
        shadowOf(app).clearStartedServices();
        for (int i = 0; i < ROWS.length; i++) {
            assertTrue(((CheckBox) activity.findViewById(BOXES[i])).isChecked());
            click(activity, ROWS[i]);
        }
        // The notification row's off asks the notification service to stop.
        assertEquals(NotificationService.ACTION_STOP_NOTIFICATION, shadowOf(app).getNextStartedService().getAction());
        // The first screen is destroyed, so the new one has to read each toggle back from the
        // stored prefs.
        first.pause().stop().destroy();

        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        for (int i = 0; i < ROWS.length; i++) {
            assertFalse(((CheckBox) again.findViewById(BOXES[i])).isChecked());
            assertEquals(again.getString(R.string.off), ((TextView) again.findViewById(STATUSES[i])).getText().toString());
        }
    }

    @Test
    public void updateOfflineShowsTheDisconnectionToast() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the update row.
        shadowOf(cm).setActiveNetworkInfo(null);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        click(activity, R.id.update);

        assertEquals(activity.getString(R.string.disconnection), ShadowToast.getTextOfLatestToast());
        // No started activity shows the offline click stops at the toast.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theAboutRowOpensAboutWithTheAppsNameAndVersion() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, R.id.about);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.about_app_name)).getText().toString());
        // The version text is compared exactly, so a change to the app's version name breaks this
        // assertion.
        assertEquals("Version 1.3.6", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
    }
}
