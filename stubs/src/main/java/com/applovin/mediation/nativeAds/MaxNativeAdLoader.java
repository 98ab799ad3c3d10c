// Stand-in for AppLovin MAX's MaxNativeAdLoader: loadAd fills the given view with a placeholder ad (or fails offline);
// destroy lets go of the listeners.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

import standin.StandIn;

public final class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    /**
     * The revenue listener is kept but never called in this stub, whereas MAX reports each ad's
     * revenue to it through onAdRevenuePaid.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void destroy() {
        nativeAdListener = null;
        revenueListener = null;
    }

    public void loadAd(MaxNativeAdView view) {
        MaxAd ad = new MaxAd() {
            @Override public String getAdUnitId() { return adUnitId; }

            @Override public MaxAdFormat getFormat() { return MaxAdFormat.NATIVE; }
        };
        StandIn.load(context, "AppLovin native " + adUnitId, () -> {
            view.render(() -> {
                if (nativeAdListener != null) nativeAdListener.onNativeAdClicked(ad);
            });
            if (nativeAdListener != null) nativeAdListener.onNativeAdLoaded(view, ad);
        }, () -> {
            if (nativeAdListener != null) nativeAdListener.onNativeAdLoadFailed(adUnitId, new MaxError() {
                @Override public int getCode() { return NO_NETWORK; }

                @Override public String getMessage() { return "No network"; }
            });
        });
    }
}
