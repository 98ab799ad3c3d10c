package logging;

import android.content.SharedPreferences;
import android.util.Log;

import com.ralretia.wifi.util.PrefsUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * The Wi-Fi detection record: valueType is the preferences that hold WIFI_DETECT_TIME_DATA (a set of
 * "ssid,time" entries, written by DetectActivity, read by the Wi-Fi reminder) and defaultValue the
 * empty set read when nothing is stored. log writes a line to the debug log.
 */
public final class LogUtil {
    public static final Set<String> defaultValue = new HashSet<>();
    public static final SharedPreferences valueType = PrefsUtil.getPrefs("WifiDetect");

    public static void log(String message) {
        Log.d("WiFi", String.valueOf(message));
    }
}
