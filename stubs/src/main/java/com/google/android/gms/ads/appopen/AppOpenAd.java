// Stand-in for AdMob's AppOpenAd: load answers a placeholder ad (or a network error offline); show opens it full screen.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.FullScreenAds;

import standin.StandIn;

public final class AppOpenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        // The AdRequest is never read in this stub, while AdMob sends the request's targeting with
        // the load.
        StandIn.load(context, "AdMob app-open " + adUnitId,
                () -> loadCallback.onAdLoaded(new AppOpenAd(adUnitId)),
                () -> loadCallback.onAdFailedToLoad(LoadAdError.networkError()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenAds.show(activity, "Ad · AdMob app open", shown, callback, null);
        shown = true;
    }

    /** Not generic on purpose: callers override either onAdLoaded(Object) or onAdLoaded(AppOpenAd). */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(Object ad) {
        }

        public void onAdLoaded(AppOpenAd ad) {
            onAdLoaded((Object) ad);
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
