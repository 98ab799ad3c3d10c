/*
 * Loads an AdMob rewarded ad through RewardedLoadCallback, which holds this request. The two
 * public methods pass the outcome on to BaseAd.
 */
package com.library.ad.strategy.request.admob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.library.ad.core.BaseAdRequest;

import app.ad.loader.RewardedLoadCallback;
import p6.ActivityHolder;

/**
 * Loads an AdMob rewarded ad.
 */
public class AdMobVideoBaseRequest extends BaseAdRequest {
    public AdMobVideoBaseRequest(String unitId) {
        super("AM", unitId);
    }

    @Override
    public boolean performLoad(int loadType) {
        RewardedAd.load(ActivityHolder.getContext(), getUnitId(), new AdRequest.Builder().build(),
                new RewardedLoadCallback(this));
        return true;
    }

    public void onAdLoaded(RewardedAd ad) {
        // The loaded RewardedAd is the list's only entry; a null ad would leave the list empty.
        notifyLoaded(wrapAds(ad));
    }

    public void onAdFailedToLoad(LoadAdError error) {
        // The LoadAdError is reported with the network_failure tag.
        notifyLoadFailed(error, "network_failure");
    }
}
