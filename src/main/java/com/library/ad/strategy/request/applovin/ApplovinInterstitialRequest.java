/*
 * Loads an AppLovin MAX full-screen interstitial and passes load results and some display events
 * to the ad framework. performLoad creates a MaxInterstitialAd bound to the current activity with
 * this object as its listener, and the SDK then drives the callbacks below. A failure is reported
 * twice: first to the inner event listener, then through notifyLoadFailed.
 */
package com.library.ad.strategy.request.applovin;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.utils.AdUtil;

import p6.ActivityHolder;

public class ApplovinInterstitialRequest extends BaseAdRequest implements MaxAdListener {
    /**
     * Set by each performLoad that starts a load; onAdLoaded wraps it in a one-element array.
     */
    public MaxInterstitialAd interstitialAd;

    public ApplovinInterstitialRequest(@NonNull String unitId) {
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
        // Returning false means no request was started, so no callback follows for this call.
        if(ActivityHolder.getActivity() == null) return false;
        if (AdUtil.CANCELID.equals(getPlaceId())) return false;
        interstitialAd = new MaxInterstitialAd(this.getUnitId(), ActivityHolder.getActivity());
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
        return true;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        notifyLoaded(wrapAds(new MaxInterstitialAd[]{interstitialAd}));
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        // The inner listener hears of the failure before notifyLoadFailed runs.
        getInnerAdEventListener().onAdLoadFail(getAdInfo());
        notifyLoadFailed(maxError, "network_failure");
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        // Display is reported with a fixed second argument of 0, as is the click below.
        getInnerAdEventListener().onAdShow(getAdInfo(), 0);

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        getInnerAdEventListener().onAdClick(getAdInfo(), 0);

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }
}
