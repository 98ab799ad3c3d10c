package com.ralretia.wifi.ad;

import android.content.SharedPreferences;

import com.ralretia.wifi.util.g0_2;

public class AdPreference {

    private static final String FILE_NAME = "Ad";

    public static final String MORE_PAGE_SHOWN_AD_PACKAGE = "MORE_PAGE_SHOWN_AD_PACKAGE";
    public static final String BAIKE_PAGE_SHOWN_AD_PACKAGE = "BAIKE_PAGE_SHOWN_AD_PACKAGE";
    public static final String BOOST_RESULT_SHOWN_AD_PACKAGE = "BOOST_RESULT_SHOWN_AD_PACKAGE";
    public static final String DETECT_RESULT_SHOWN_AD_PACKAGE = "DETECT_RESULT_SHOWN_AD_PACKAGE";
    public static final String TRIGGER_SHOWN_AD_PACKAGE = "TRIGGER_SHOWN_AD_PACKAGE";

    /**
     * The SharedPreferences file is opened once, when the class is first loaded, and shared by
     * every accessor below.
     */
    private static final SharedPreferences SHARED_PREFERENCES = g0_2.c(FILE_NAME);

    public static String getShownSelfAdPackage(String key) {
        // The cast requires the value under this key to be a String. A value of another type
        // throws ClassCastException.
        return (String) g0_2.b(key, "", SHARED_PREFERENCES);
    }

    public static void setShownSelfAdPackage(String key, String packageName) {
        g0_2.e(key, packageName, SHARED_PREFERENCES);
    }

    // 开屏广告相关属性
    public static boolean isFirstEnterSplash() {
        // The Boolean cast unboxes. A non-Boolean value stored under this key throws.
        return (Boolean) g0_2.b("FIRST_ENTER_SPLASH", Boolean.TRUE, SHARED_PREFERENCES);
    }

    public static void setFirstEnterSplash(boolean isFirstEnterSplash) {
        g0_2.e("FIRST_ENTER_SPLASH", isFirstEnterSplash, SHARED_PREFERENCES);
    }

    public static boolean isSplashOpenShow() {
        return (Boolean) g0_2.b("SPLASH_OPEN_SHOW", Boolean.TRUE, SHARED_PREFERENCES);
    }

    public static void setSplashOpenShow(boolean splashOpenShow) {
        g0_2.e("SPLASH_OPEN_SHOW", splashOpenShow, SHARED_PREFERENCES);
    }

    public static boolean isSplashAdShow() {
        return (Boolean) g0_2.b("SPLASH_AD_SHOW", Boolean.FALSE, SHARED_PREFERENCES);
    }

    public static void setSplashAdShow(boolean splashAdShow) {
        g0_2.e("SPLASH_AD_SHOW", splashAdShow, SHARED_PREFERENCES);
    }
}
