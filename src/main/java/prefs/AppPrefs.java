package prefs;

import android.content.SharedPreferences;

import com.ralretia.wifi.util.PrefsUtil;

public final class AppPrefs {
    /** The app's general preferences (e.g. the permissions the user denied for good). */
    public static final SharedPreferences preferences = PrefsUtil.getPrefs("App");
}
