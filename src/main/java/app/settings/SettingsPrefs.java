/*
 * Holds the preferences PrefsUtil returns for the name "Setting", fetched once when the class
 * initializes.
 */
package app.settings;

import android.content.SharedPreferences;

import com.ralretia.wifi.util.PrefsUtil;

public abstract class SettingsPrefs {
    public static final SharedPreferences settingsPrefs = PrefsUtil.getPrefs("Setting");
}
