/*
 * Sets up ad support at app start. init hands one config for each place id, "1" through "12", to
 * c4.b_2.n().d, and fills the four a_2 fields in every process. It runs the remaining setup only
 * in the main process, then adds one static listener to the list at p4.a_2.a().b.g. Remote-config
 * success and notifyConsentReady both lead to applyRemoteConfigIfAllowed, which needs
 * MyApp.instance to be set and fills ConsentGate's static fields on first use.
 */
package com.ralretia.wifi.ad.config;

import android.app.Application;
import android.content.Context;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.R;
import com.ralretia.wifi.util.ConsentGate;
import com.google.android.ump.UserMessagingPlatform;
import com.library.ad.utils.AdUtil;
import com.library.ad.utils.PhoneUtil;

import java.util.ArrayList;

import l4.d_2;

import p4.b_2;
import p4.c_2;

import w2.v_2;

import x3.a_2;
import x3.f;

public class AdConfigManager {
    /**
     * AD_CHANNEL and APP_ID are copied into a_2.b and a_2.a on every init call, whichever process
     * runs it.
     */
    private static final String AD_CHANNEL = "1";
    private static final long APP_ID = 136;

    /**
     * Each place config's placeId() returns one of these strings, and addPlaceConfig passes
     * exactly one config for each of them.
     */
    public static final String PLACE_ID_DETECT_RESULT_INTERSTITIAL = "1";
    public static final String PLACE_ID_BOOST_RESULT_INTERSTITIAL = "2";
    public static final String PLACE_ID_DETECT_RESULT_NATIVE = "3";
    public static final String PLACE_ID_BOOST_RESULT_NATIVE = "4";
    public static final String PLACE_ID_MORE = "5";
    public static final String PLACE_ID_DEVICE_LIST_NATIVE = "6";

    public static final String PLACE_ID_TRIGGER = "7";

    public static final String PLACE_ID_EXIT = "8";

    public static final String PLACE_ID_DETECT_BANNER = "9";

    public static final String PLACE_ID_BOOST_BANNER = "10";

    public static final String PLACE_ID_OPEN = "11";

    public static final String PLACE_ID_OPEN_INTERSTITIAL = "12";

    /**
     * Makes new config objects on each call, so calling it twice passes a second set of instances
     * to c4.b_2.n().d.
     */
    private static void addPlaceConfig() {
        c4.b_2.n().d(new DetectResultInterstitialPlaceConfig());
        c4.b_2.n().d(new BoostResultInterstitialPlaceConfig());
        c4.b_2.n().d(new DetectResultNativePlaceConfig());
        c4.b_2.n().d(new BoostResultNativePlaceConfig());
        c4.b_2.n().d(new MorePlaceConfig());
        c4.b_2.n().d(new ExitPlaceConfig());
        c4.b_2.n().d(new DeviceListPlaceConfig());
        c4.b_2.n().d(new TriggerPlaceConfig());
        c4.b_2.n().d(new BoostBannerPlaceConfig());
        c4.b_2.n().d(new DetectBannerPlaceConfig());
        c4.b_2.n().d(new OpenAdPlaceConfig());
        c4.b_2.n().d(new OpenIntersititialAdPlaceConfig());
    }

    /**
     * A repeat call reruns all of this, and only the listener step checks for a duplicate.
     */
    public static void init(Application application) {

        addPlaceConfig();

        // Compares two literals, so isDebug is false as written and x3.AdSlot.debug is set to
        // false.
        boolean isDebug = "release".toLowerCase().equals("debug");

        // Only the main process sets x3.AdSlot.debug and calls f.e().h(), v_2.r() and the lifecycle
        // callbacks. Other processes get only the four a_2 values.
        if (PhoneUtil.isMainProcess(application)) {
            AdUtil.sShowLog = false;
            a_2.c = application;
            a_2.b = AD_CHANNEL;
            a_2.a = APP_ID;
            a_2.d = R.xml.remote_config_defaults;
            x3.AdSlot.debug = isDebug;
            f.e().h();
            if (PhoneUtil.isMainProcess(application)) {
                v_2.r();
                application.registerActivityLifecycleCallbacks(new d_2());
            }
        } else {
            // Makes the same five assignments as the main branch, logs an error and skips the
            // rest, but the listener step below still runs in this process.
            AdUtil.sShowLog = false;
            a_2.c = application;
            a_2.b = AD_CHANNEL;
            a_2.a = APP_ID;
            a_2.d = R.xml.remote_config_defaults;
            AdUtil.error("非主进程，不初始化！！");
        }

        // Register the remote config listener only once
        ArrayList listeners = p4.a_2.a().b.g;
        // contains finds the listener on a repeat call because mRemoteLoadListener is one static
        // instance, so the same object is compared each time.
        if (listeners != null && !listeners.contains(mRemoteLoadListener)) {
            listeners.add(mRemoteLoadListener);
        }
    }

    /**
     * Its onLoadRemoteSuccess logs and then goes through onRemoteConfigLoaded to
     * applyRemoteConfigIfAllowed.
     */
    private static final c_2 mRemoteLoadListener = new b_2() {
        @Override
        public void onLoadRemoteSuccess() {
            AdUtil.log("Remote Success");
            onRemoteConfigLoaded();
        }
    };

    private static void onRemoteConfigLoaded() {
        applyRemoteConfigIfAllowed();
    }

    /**
     * Both a remote config success and notifyConsentReady end up in ConsentGate.canRequestAds(),
     * in either order.
     */
    private static void applyRemoteConfigIfAllowed() {
        // MyApp.instance must already hold a Context, because it is used without a null check.
        Context context = MyApp.instance;
        // Set up the consent information lazily on first use
        if (ConsentGate.consentInformation == null) {
            Context applicationContext = context.getApplicationContext();
            ConsentGate.consentInformation = UserMessagingPlatform.getConsentInformation(applicationContext);
            // Mode 0 is Context.MODE_PRIVATE, and a missing key reads as false. This runs only
            // while consentInformation is null, so later changes to the flag are not read again
            // here.
            ConsentGate.consentGathered = applicationContext.getSharedPreferences("ump_consent_prefs", 0)
                    .getBoolean("consent_gathered", false);
        }
        // Runs on every call, whether or not the consent fields were just set.
        ConsentGate.canRequestAds();
    }

    /**
     * The lazy setup happens on whichever path runs first, and each call still reaches
     * canRequestAds again.
     */
    public static void notifyConsentReady() {
        applyRemoteConfigIfAllowed();
    }
}
