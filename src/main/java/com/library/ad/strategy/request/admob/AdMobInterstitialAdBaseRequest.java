/*
 * Starts an AdMob interstitial load on the ActivityHolder context. InterstitialLoadCallback
 * receives this request so it can report the outcome.
 */
package com.library.ad.strategy.request.admob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.library.ad.core.BaseAdRequest;

import app.ad.loader.InterstitialLoadCallback;
import p6.ActivityHolder;

/**
 * Loads an AdMob interstitial.
 */
public class AdMobInterstitialAdBaseRequest extends BaseAdRequest {
    public AdMobInterstitialAdBaseRequest(String unitId) {
        super("AM", unitId);
    }

    @Override
    public boolean performLoad(int loadType) {
        InterstitialAd.load(ActivityHolder.getContext(), getUnitId(), new AdRequest.Builder().build(),
                new InterstitialLoadCallback(this));
        // true only means the load was started; the outcome arrives through the callback.
        return true;
    }
}
