/*
 * Stores ad-related values in one SharedPreferences file through static getters and setters that
 * go through PrefsUtil. Callers pass one of the public key constants to record which self-promoted
 * package was last shown on a screen, while the splash accessors use fixed keys, each with its own
 * default.
 */
package com.ralretia.wifi.ad;

import android.content.SharedPreferences;

import com.ralretia.wifi.util.PrefsUtil;

public class AdPreference {

    private static final String FILE_NAME = "Ad";

    public static final String MORE_PAGE_SHOWN_AD_PACKAGE = "MORE_PAGE_SHOWN_AD_PACKAGE";
    public static final String BAIKE_PAGE_SHOWN_AD_PACKAGE = "BAIKE_PAGE_SHOWN_AD_PACKAGE";
    public static final String BOOST_RESULT_SHOWN_AD_PACKAGE = "BOOST_RESULT_SHOWN_AD_PACKAGE";
    public static final String DETECT_RESULT_SHOWN_AD_PACKAGE = "DETECT_RESULT_SHOWN_AD_PACKAGE";
    public static final String TRIGGER_SHOWN_AD_PACKAGE = "TRIGGER_SHOWN_AD_PACKAGE";

    /**
     * Opened once when the class loads, so every accessor below shares this one preferences
     * instance.
     */
    private static final SharedPreferences SHARED_PREFERENCES = PrefsUtil.getPrefs(FILE_NAME);

    public static String getShownSelfAdPackage(String key) {
        // Returns an empty string when nothing is stored under the key; the cast assumes the
        // stored value is a String.
        return (String) PrefsUtil.get(key, "", SHARED_PREFERENCES);
    }

    public static void setShownSelfAdPackage(String key, String packageName) {
        PrefsUtil.put(key, packageName, SHARED_PREFERENCES);
    }

    // 开屏广告相关属性
    public static boolean isFirstEnterSplash() {
        // Defaults to true, so a fresh install counts as a first entry until the setter stores
        // false.
        return (Boolean) PrefsUtil.get("FIRST_ENTER_SPLASH", Boolean.TRUE, SHARED_PREFERENCES);
    }

    public static void setFirstEnterSplash(boolean isFirstEnterSplash) {
        PrefsUtil.put("FIRST_ENTER_SPLASH", isFirstEnterSplash, SHARED_PREFERENCES);
    }

    public static boolean isSplashOpenShow() {
        return (Boolean) PrefsUtil.get("SPLASH_OPEN_SHOW", Boolean.TRUE, SHARED_PREFERENCES);
    }

    public static void setSplashOpenShow(boolean splashOpenShow) {
        PrefsUtil.put("SPLASH_OPEN_SHOW", splashOpenShow, SHARED_PREFERENCES);
    }

    public static boolean isSplashAdShow() {
        // Unlike the other splash flags, this one defaults to false.
        return (Boolean) PrefsUtil.get("SPLASH_AD_SHOW", Boolean.FALSE, SHARED_PREFERENCES);
    }

    public static void setSplashAdShow(boolean splashAdShow) {
        PrefsUtil.put("SPLASH_AD_SHOW", splashAdShow, SHARED_PREFERENCES);
    }
}
