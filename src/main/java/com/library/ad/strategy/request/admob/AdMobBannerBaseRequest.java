/*
 * Loads an AdMob banner of standard BANNER size into a new AdView built on the ActivityHolder
 * context. An anonymous AdListener turns the SDK's load, failure and click callbacks into BaseAd's
 * reporting calls.
 */
package com.library.ad.strategy.request.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.library.ad.core.BaseAdRequest;

import p6.ActivityHolder;

/**
 * Loads an AdMob banner; the loaded AdView itself is the ad.
 */
public class AdMobBannerBaseRequest extends BaseAdRequest {
    public AdView adView;

    public AdMobBannerBaseRequest(String unitId) {
        super("AM", unitId);
    }

    @Override
    public boolean performLoad(int loadType) {
        // Each load creates a fresh AdView, which replaces the one held in adView.
        adView = new AdView(ActivityHolder.getContext());
        adView.setAdUnitId(getUnitId());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The AdView becomes the only element of the result list. BaseAd then either
                // forwards it to the queue or, after an earlier answer, only caches it.
                notifyLoaded(wrapAds(adView));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The LoadAdError object itself is passed on. If the request has already answered,
                // fail does nothing.
                notifyLoadFailed(error, "network_failure");
            }

            @Override
            public void onAdClicked() {
                // Clicks reach the inner event listener at position 0, if one is set.
                if (getInnerAdEventListener() != null) getInnerAdEventListener().onAdClick(getAdInfo(), 0);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        // Returns true at once; the outcome arrives later through the AdListener.
        return true;
    }
}
