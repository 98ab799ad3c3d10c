/*
 * Loads an AppLovin MAX rewarded ad and reports whether loading succeeded to the ad framework.
 * performLoad gets the ad through MaxRewardedAd.getInstance for the unit id and the current
 * activity, sets this object as its listener and starts loading. onAdLoaded and onAdLoadFailed
 * then pass the result on. The display, click, hide and reward callbacks are accepted but do
 * nothing here.
 */
package com.library.ad.strategy.request.applovin;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.utils.AdUtil;

import p6.ActivityHolder;

public class ApplovinvideoRequest extends BaseAdRequest implements MaxRewardedAdListener {
    /**
     * Assigned from the SDK factory on each performLoad that passes the guards, and wrapped as-is
     * on success.
     */
    public MaxRewardedAd rewardedAd;

    public ApplovinvideoRequest(@NonNull String unitId) {
        super("ALV", unitId);
    }


    /**
     * <p>
     * 执行加载
     * <p>
     * placeId为"cancel"时标示无效缓存位置, 直接返回false, 取消加载
     *
     * @return 若发起加载则返回true, 否则返回false
     */
    @Override
    public final boolean performLoad(int limitCount){
        // Returns false without contacting the SDK when no activity is held or the place id is the
        // cancel marker.
        if(ActivityHolder.getActivity() == null) return false;
        if (AdUtil.CANCELID.equals(getPlaceId())) return false;
        rewardedAd = MaxRewardedAd.getInstance(this.getUnitId(), ActivityHolder.getActivity());
        rewardedAd.setListener(this);
        rewardedAd.loadAd();

        return true;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        notifyLoaded(wrapAds(rewardedAd));
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        // Only the load failure is reported; the unit id string passed by the SDK is not used.
        notifyLoadFailed(maxError, "network_failure");

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {

    }
}
