package boost;

import android.content.SharedPreferences;

import com.ralretia.wifi.util.PrefsUtil;

/**
 * Boost reminder settings. The reminder is shown from MIN_APP_COUNT running apps and lists the
 * first APP_COUNT of them, so the two are equal: a list that passes the check fills the grid.
 */
public final class BoostConstants {
    public static final int APP_COUNT = 4;
    public static final int MIN_APP_COUNT = APP_COUNT;
    public static final SharedPreferences prefs = PrefsUtil.getPrefs("Boost");
}
