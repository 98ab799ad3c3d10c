/*
 * Robolectric tests of MyApp.onCreate. Each test clears the settings preferences to mimic a first
 * start, then calls onCreate on the running application directly. The first test checks the stored
 * first-run time, the reminder and protection flags, and that placements 1 to 12 are registered in
 * PlaceConfigRegistry with no empty key. The second installs the antivirus package at version 408
 * and checks that the Wi-Fi reminder stays on.
 */
package com.ralretia.wifi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.ralretia.wifi.util.PrefsUtil;

import app.adconfig.PlaceConfigRegistry;
import app.settings.SettingsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    /**
     * Robolectric has already run onCreate when it built the application. Clearing the preferences
     * and the registered request classes first makes every value checked here come from the second
     * call.
     */
    @Test
    public void theStartUpTaskRecordsTheFirstRunAndRegistersThePlacements() {
        // A first start: nothing stored, no placement registered.
        SharedPreferences prefs = SettingsPrefs.settingsPrefs;
        prefs.edit().clear().commit();
        PlaceConfigRegistry.instance().requestClasses.clear();

        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        app.onCreate();

        assertTrue((Long) PrefsUtil.get("FIRST_RUNNING_TIME", 0L, prefs) > 0L);
        // Neither antivirus app is installed: the Wi-Fi reminder and real-time protection are on.
        assertTrue((Boolean) PrefsUtil.get("WIFI_REMINDER", Boolean.FALSE, prefs));
        assertTrue((Boolean) PrefsUtil.get("REALTIME_PROTECTION", Boolean.FALSE, prefs));
        // Placement keys are the ids as strings, "1" to "12"; each must be present.
        for (int id = 1; id <= 12; id++) {
            assertTrue("placement " + id, PlaceConfigRegistry.instance().requestClasses.containsKey(String.valueOf(id)));
        }
        assertFalse(PlaceConfigRegistry.instance().requestClasses.containsKey(""));
    }

    @Test
    public void anAntivirusOlderThanVersion409LeavesTheWifiReminderOn() {
        SharedPreferences prefs = SettingsPrefs.settingsPrefs;
        prefs.edit().clear().commit();
        PackageInfo antivirus = new PackageInfo();
        antivirus.packageName = "com.ralretia.antivirus";
        // 408 is one below 409, so this package counts as older and must leave the reminder on.
        antivirus.versionCode = 408;
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(antivirus);

        app.onCreate();

        assertTrue((Boolean) PrefsUtil.get("WIFI_REMINDER", Boolean.FALSE, prefs));
    }
}
