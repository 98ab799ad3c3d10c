package com.library.ad.strategy.request.batmobi;

import com.etap.IAdListener;
import com.library.ad.core.BaseAdRequest;

/**
 * The answers of a Batmobi (Etap) load, shared by its banner, interstitial and native requests:
 * the loaded ad object, or the failure; clicks go to the inner event listener.
 */
abstract class BatmobiRequest extends BaseAdRequest implements IAdListener {
    BatmobiRequest(String unitId) {
        super("BM", unitId);
    }

    @Override public void onAdLoaded(Object ad) { notifyLoaded(wrapAds(ad)); }
    @Override public void onAdFailedToLoad(int error) { notifyLoadFailed(error, "network_failure"); }
    @Override public void onAdShowed() { }
    @Override public void onAdClose() { }
    @Override public void onAdImpression() { }

    @Override
    public void onAdClick() {
        if (getInnerAdEventListener() != null) getInnerAdEventListener().onAdClick(getAdInfo(), 0);
    }
}
