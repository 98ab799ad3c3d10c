package w1;

import android.content.SharedPreferences;

import com.ralretia.wifi.util.PrefsUtil;

/** The rate guide's preferences (how often it was shown, whether the user rated the app). */
public final class RateGuidePrefs {
    public static final SharedPreferences prefs = PrefsUtil.getPrefs("RateGuide");
}
