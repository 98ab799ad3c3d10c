package crashreport;

import app.storage.UninstallHelper;

import com.android.volley.Response;
import com.library.ad.data.net.response.AdResponse;
import com.ralretia.wifi.util.PrefsUtil;

/**
 * The uninstall reminder's switch, stored by the settings screen as 1 or 0 under "uninstall" in
 * UninstallHelper's prefs; it is on until the user turns it off.
 * Also the base of the ad server's Volley listeners: onResponseParsed gets the parsed answer on the
 * network thread, before onResponse delivers it on the main thread.
 */
public abstract class PermissionCheck implements Response.Listener<Object>, Response.ErrorListener {
    public static boolean isUninstallReminderEnabled() {
        return PrefsUtil.get("uninstall", 1, UninstallHelper.uninstallPrefs) == 1;
    }

    /** Whether the uninstall reminder's work (measuring the apps' sizes) is to run. */
    public static boolean isEnabled() {
        return isUninstallReminderEnabled();
    }

    public void onResponseParsed(AdResponse response) {
    }
}
