// Stand-in for AdMob's RewardedInterstitialAd: load answers a placeholder ad (or a network error offline); show opens it and grants one reward on close.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.FullScreenAds;
import com.google.android.gms.ads.rewarded.RewardItem;

import standin.StandIn;

/**
 * The AdRequest given to load is ignored here, unlike AdMob, which builds its ad request from it.
 */
public final class RewardedInterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    private RewardedInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedInterstitialAdLoadCallback loadCallback) {
        StandIn.load(context, "AdMob rewarded interstitial " + adUnitId,
                () -> loadCallback.onAdLoaded(new RewardedInterstitialAd(adUnitId)),
                () -> loadCallback.onAdFailedToLoad(LoadAdError.networkError()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenAds.show(activity, "Ad · AdMob rewarded interstitial", shown, callback, () -> {
            // The reward is always type "reward", amount 1, unlike AdMob, which uses the reward
            // set for the ad unit.
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem("reward", 1));
        });
        shown = true;
    }
}
