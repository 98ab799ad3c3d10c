package com.google.firebase;

import android.content.Intent;

import com.google.android.gms.internal.ads.AdPlacement;
import com.library.ad.core.AdStateListener;
import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.notification.NotificationService;

/**
 * Static helpers of the app.
 */
public final class AppHelper {

    /** Preloads the splash's open ad (placement "11") into the cache, reporting to listener. */
    public static void preloadSplashOpenAd(AdStateListener listener) {
        AdPlacement loader = new AdPlacement("11");
        loader.requestListener = listener;
        loader.preload();
    }

    /** Starts the persistent notification (or refreshes it when it runs already). */
    public static void startNotificationService() {
        MyApp.instance.startService(new Intent(MyApp.instance, NotificationService.class));
    }

    /** The name of an ad type (RequestConfig.adType), for the log. */
    public static String adTypeName(int adType) {
        switch (adType) {
            case 1:
                return "native";
            case 2:
                return "banner";
            case 3:
                return "interstitial";
            case 4:
                return "rewarded video";
            case 5:
                return "none";
            case 6:
                return "app open";
            case 7:
                return "rewarded interstitial";
            default:
                return String.valueOf(adType);
        }
    }
}
