/*
 * Covers consent across screens. While IS_USER_AGREE in AppSettings is false, the splash does not
 * start the persistent notification, and MainActivity finishes and hands off to
 * GdprPrivacyActivity; pressing its confirm button records consent, starts the notification and
 * goes on to MainActivity. Withdrawing through the settings item's dialog clears consent, sends
 * the stop action to NotificationService and opens the consent screen in a new task. Each test
 * calls AppSettings.init before writing prefs, and NotificationFlags.stoppedByUser is reset after
 * every test so its value does not carry into the next.
 */
package com.zallezo.gdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.module.setting.SettingsActivity;
import com.ralretia.wifi.module.splash.SplashActivity;
import com.ralretia.wifi.notification.NotificationService;
import com.ralretia.wifi.util.NotificationFlags;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GdprPrivacyActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the first GdprSettingsItem met in a depth-first walk from view, or null if the tree
     * holds none.
     */
    private static GdprSettingsItem findItem(View view) {
        if (view instanceof GdprSettingsItem) return (GdprSettingsItem) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GdprSettingsItem found = findItem(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The next start of the persistent notification (not a stop), or null. */
    private Intent nextNotificationStart() {
        // Takes intents off the started-services queue, skipping other services and
        // NotificationService intents that carry an action, such as the stop action. Each call
        // consumes what it passes over, so a later call sees only later starts.
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            if (NotificationService.class.getName().equals(next.getComponent().getClassName()) && next.getAction() == null) {
                return next;
            }
        }
        return null;
    }

    @After
    public void noNotificationWaits() {
        NotificationFlags.stoppedByUser = false;
    }

    @Test
    public void onAFirstStartTheNotificationWaitsForAgree() {
        AppSettings.init(app);
        AppSettings.INSTANCE.getPrefs().edit().putBoolean("IS_USER_AGREE", false).commit();
        // Clearing the queue first means any start found below came from this splash.
        shadowOf(app).clearStartedServices();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(nextNotificationStart());

        Intent privacy = new Intent(app, GdprPrivacyActivity.class)
                .putExtra(GdprPrivacyActivity.ORIGIN_INTENT, new Intent(app, MainActivity.class));
        // Only the confirm click, not creating the screen, may start the notification.
        Robolectric.buildActivity(GdprPrivacyActivity.class, privacy).setup().get()
                .findViewById(GdprViewIds.confirm).performClick();
        assertNotNull(nextNotificationStart());
    }

    @Test
    public void withdrawingConsentClearsItStopsTheNotificationAndOpensTheConsentScreenWhereAgreeBringsItBack() {
        AppSettings.init(app);
        AppSettings.INSTANCE.getPrefs().edit().putBoolean("IS_USER_AGREE", true).commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        GdprSettingsItem item = findItem(settings.getWindow().getDecorView());
        assertEquals(View.VISIBLE, item.getVisibility());
        // Cleared after SettingsActivity is set up, so the next started service read below is the
        // one the withdraw sends.
        shadowOf(app).clearStartedServices();
        item.performClick();
        // The item's click shows a confirm dialog; getLatestDialog returns it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(GdprViewIds.confirm).performClick();

        assertFalse(AppSettings.isAccepted());
        assertFalse(dialog.isShowing());
        assertEquals(NotificationService.ACTION_STOP_NOTIFICATION, shadowOf(app).getNextStartedService().getAction());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GdprPrivacyActivity.class.getName(), started.getComponent().getClassName());
        // The consent screen starts a new task in place of the old screens.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that each one is set, without requiring that no other
        // flags are set.
        assertEquals(newTask, started.getFlags() & newTask);

        // Feeds the started intent into a new consent screen, to check that agreeing again brings
        // back consent and the notification.
        Robolectric.buildActivity(GdprPrivacyActivity.class, started).setup().get()
                .findViewById(GdprViewIds.confirm).performClick();
        assertTrue(AppSettings.isAccepted());
        assertNotNull(nextNotificationStart());
    }

    @Test
    public void withoutConsentTheMainScreenGivesWayToTheConsentScreenAndAgreeingLeadsOnToIt() {
        AppSettings.init(app);
        AppSettings.INSTANCE.getPrefs().edit().putBoolean("IS_USER_AGREE", false).commit();
        // Only create is driven, and isFinishing must already be true after it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(main.isFinishing());
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(GdprPrivacyActivity.class.getName(), privacy.getComponent().getClassName());

        ActivityController<GdprPrivacyActivity> controller = Robolectric.buildActivity(GdprPrivacyActivity.class, privacy).setup();
        GdprPrivacyActivity screen = controller.get();
        screen.findViewById(GdprViewIds.confirm).performClick();

        assertTrue(AppSettings.isAccepted());
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Takes the consent screen through pause, stop and destroy once the checks are done.
        controller.pause().stop().destroy();
    }
}
