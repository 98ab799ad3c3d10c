/*
 * Starts an AdMob rewarded interstitial load on the ActivityHolder context.
 * RewardedInterstitialLoadCallback receives this request to report the outcome.
 */
package com.library.ad.strategy.request.admob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.library.ad.core.BaseAdRequest;

import app.ad.loader.RewardedInterstitialLoadCallback;
import p6.ActivityHolder;

/**
 * Loads an AdMob rewarded interstitial.
 */
public class AdmobRewardInterstitalRequest extends BaseAdRequest {
    public AdmobRewardInterstitalRequest(String unitId) {
        super("AM", unitId);
    }

    @Override
    public boolean performLoad(int loadType) {
        RewardedInterstitialAd.load(ActivityHolder.getContext(), getUnitId(), new AdRequest.Builder().build(),
                new RewardedInterstitialLoadCallback(this));
        // true only means the load was started; success or failure comes through the callback.
        return true;
    }
}
