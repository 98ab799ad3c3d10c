package app.billing;

import android.content.SharedPreferences;

import com.ralretia.wifi.util.PrefsUtil;

/**
 * The user's subscription state. Only the billing code sets it, from the purchases it accepts. The
 * same prefs keep IS_SUPPORTED_IAB and CHECK_PURCHASE_TIME.
 */
public final class MembershipStore {
    public static final SharedPreferences prefs = PrefsUtil.getPrefs("Billing");

    public static boolean isMember() {
        return prefs.getBoolean("IS_MEMBER", false);
    }

    /** Membership under the name the ad and settings code asks for. */
    public static boolean isEnabled() {
        return isMember();
    }

    /** Membership under the name the title bar's trigger item asks for. */
    public static boolean isSubscribed() {
        return isMember();
    }

    public static void setMember(boolean member) {
        prefs.edit().putBoolean("IS_MEMBER", member).apply();
    }
}
