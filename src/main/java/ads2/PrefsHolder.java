/*
 * Holds one static SharedPreferences instance, fetched from PrefsUtil once at class
 * initialization.
 */
package ads2;

import android.content.SharedPreferences;

import com.ralretia.wifi.util.PrefsUtil;

public abstract class PrefsHolder {
   public static final SharedPreferences prefs = PrefsUtil.getPrefs("");
}
