/*
 * Loads one app open ad, keeps it for up to four hours, and shows it over an activity, reporting
 * the outcome to an OnCloseListener. fetchAd defers the load through AdMobInitializer.runAfterInit
 * and stores the loaded ad with its load time. isAdAvailable checks both the ad and its age.
 * showAdIfAvailable attaches event callbacks that clear the ad after dismissal, so the next
 * fetchAd loads a fresh one, and isShowingAd blocks a second show while one is on screen.
 */
package com.ralretia.wifi.ad.admob;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ralretia.wifi.MyApp;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.library.ad.utils.AdUtil;

import java.util.Date;

/**
 * Utility class to facilitate loading and showing app open ads.
 */
@SuppressWarnings("unused")
public class AppOpenManager {

    private static final String LOG_TAG = "AppOpenManager";

    /**
     * Null until a load succeeds, and null again after the ad is dismissed.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Epoch milliseconds of the last successful load; only meaningful while appOpenAd is non-null.
     */
    private long loadTime = 0;
    private final MyApp myApplication;
    private boolean isShowingAd = false;
    private AdLoadCallback loadCallback;

    public AppOpenManager(MyApp myApplication) {
        this.myApplication = myApplication;
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder("ca-app-pub-0000000000000000/0000000000").build();
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: with numHours 4 the limit is 14,400,000 ms, so an ad loaded three hours ago
        // (10,800,000 ms) still counts as fresh and one loaded five hours ago does not.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public void fetchAd() {
        // Skips loading while a fresh ad is held, so calling this repeatedly does not replace a
        // usable ad.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AdLoadCallback<AppOpenAd>() {

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        AdUtil.log(LOG_TAG, "onAppOpenAdFailedToLoad_" + loadAdError.toString());
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AdLoadCallback.super.onAdLoaded(ad);
                        AdUtil.log(LOG_TAG, "onAppOpenAdLoaded");
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }
                };

        // The load runs only once the SDK has started; until then the request waits in the
        // initializer's queue.
        AdMobInitializer.runAfterInit(() -> {
            AppOpenAd.load(
                    getAdRequest(),
                    new AdLoadCallback<AppOpenAd>() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        }

                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                            AdUtil.log(LOG_TAG, "onAppOpenAdLoaded");
                            appOpenAd = ad;
                            loadTime = (new Date()).getTime();
                        }
                    });
        });
    }

    public boolean isAdAvailable() {
        // The null check comes first, so the initial loadTime of 0 is never used to judge
        // freshness.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    public void showAdIfAvailable(@NonNull final Activity activity, OnCloseListener l) {
        // The listener hears onFailedToShow here too, so a caller waiting on it can continue
        // whether or not an ad appears.
        if (isShowingAd || !isAdAvailable()) {
            Log.d(LOG_TAG, "Can not show ad.");
            if (l != null) l.onFailedToShow();
            return;
        }

        Log.d(LOG_TAG, "Will show ad.");

        appOpenAd.setAdEventCallback(new AppOpenAdEventCallback() {
            @Override
            public void onAdClicked() {
                AppOpenAdEventCallback.super.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Dropping the ad after dismissal makes isAdAvailable false, so the next fetchAd
                // loads a new one.
                appOpenAd = null;
                isShowingAd = false;
                if (l != null) {
                    l.onClose();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull FullScreenContentError fullScreenContentError) {
                // The ad and isShowingAd are left as they were, so a later call may try to show
                // the same ad again.
                if (l != null) {
                    l.onFailedToShow();
                }
            }

            @Override
            public void onAdImpression() {
                AppOpenAdEventCallback.super.onAdImpression();
            }

            @Override
            public void onAdPaid(@NonNull AdValue adValue) {
                AppOpenAdEventCallback.super.onAdPaid(adValue);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Set only once the content is on screen, not when show is called.
                isShowingAd = true;
            }
        });
        appOpenAd.show(activity);
    }

    public interface OnCloseListener {
        void onClose();

        void onFailedToShow();
    }
}
