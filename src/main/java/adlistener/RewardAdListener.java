/*
 * Turns AppLovin MAX rewarded-ad callbacks into calls on the holder's eventRouter, each carrying
 * holder.adInfo. Show, click and close pass code 0.
 */
package adlistener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import ads.RewardedHolder;

/**
 * Reports a MAX rewarded ad's show, click, close and reward through its holder.
 */
public final class RewardAdListener implements MaxRewardedAdListener {
    public final RewardedHolder holder;

    public RewardAdListener(RewardedHolder holder) {
        this.holder = holder;
    }

    /**
     * Load results are not forwarded. Only display, click, hide, display failure and reward reach
     * the router.
     */
    @Override public void onAdLoaded(MaxAd ad) { }
    @Override public void onAdLoadFailed(String unitId, MaxError error) { }
    @Override public void onAdDisplayed(MaxAd ad) { holder.eventRouter.onShow(holder.adInfo, 0); }
    @Override public void onAdHidden(MaxAd ad) { holder.eventRouter.onClose(holder.adInfo, 0); }
    @Override public void onAdClicked(MaxAd ad) { holder.eventRouter.onClick(holder.adInfo, 0); }
    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) { holder.eventRouter.onShowFailed(holder.adInfo); }
    /**
     * The MaxReward is dropped, so onReward gets only the ad info and no amount or type.
     */
    @Override public void onUserRewarded(MaxAd ad, MaxReward reward) { holder.eventRouter.onReward(holder.adInfo); }
}
