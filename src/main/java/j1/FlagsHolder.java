package j1;

import android.content.SharedPreferences;

import com.ralretia.wifi.util.PrefsUtil;

/** Preferences of the app's one-time card flags (e.g. CALL_BLOCKER_CARD_VALID). */
public final class FlagsHolder {
    public static final SharedPreferences prefs = PrefsUtil.getPrefs("Flags");
}
