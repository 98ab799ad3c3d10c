// Stand-in for AdMob next-gen AppOpenAd: load answers a placeholder ad (fails offline or before MobileAds.initialize); show opens it full screen.
package com.google.android.libraries.ads.mobile.sdk.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import standin.StandIn;

public final class AppOpenAd {
    private final String adUnitId;
    private AppOpenAdEventCallback eventCallback;
    private boolean shown;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(AdRequest request, AdLoadCallback<AppOpenAd> callback) {
        Context context = MobileAds.getContext();
        if (context == null) {
            StandIn.post(() -> callback.onAdFailedToLoad(
                    new LoadAdError(LoadAdError.INTERNAL_ERROR, "MobileAds is not initialized.")));
            return;
        }
        // Any load made while the device is online succeeds, with no ad server behind it, unlike
        // AdMob, which can also fail with no fill.
        StandIn.load(context, "AdMob app-open (next-gen) " + request.getAdUnitId(),
                () -> callback.onAdLoaded(new AppOpenAd(request.getAdUnitId())),
                () -> callback.onAdFailedToLoad(new LoadAdError(LoadAdError.NETWORK_ERROR, "Network error.")));
    }

    public void setAdEventCallback(AppOpenAdEventCallback callback) {
        this.eventCallback = callback;
    }

    public void show(Activity activity) {
        AppOpenAdEventCallback cb = eventCallback;
        boolean ok = !shown && StandIn.showFullScreen(activity, "Ad · AdMob app open", 0xFF2E7D32,
                () -> {
                    if (cb != null) {
                        cb.onAdShowedFullScreenContent();
                        cb.onAdImpression();
                    }
                },
                () -> {
                    if (cb != null) cb.onAdClicked();
                },
                () -> {
                    if (cb != null) cb.onAdDismissedFullScreenContent();
                });
        if (!ok && cb != null) {
            String why = shown ? "The ad has already been shown." : "No activity to show the ad in.";
            StandIn.post(() -> cb.onAdFailedToShowFullScreenContent(new FullScreenContentError(0, why)));
        }
        shown = true;
    }
}
