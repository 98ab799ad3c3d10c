/*
 * Builds an EtapInterstitial for this unit and registers this request as its listener, since
 * BatmobiRequest implements IAdListener. Loads are then answered through the inherited callbacks.
 */
package com.library.ad.strategy.request.batmobi;

import com.etap.EtapInterstitial;

import p6.ActivityHolder;

/**
 * Loads a Batmobi interstitial; the loaded EtapInterstitial is the ad.
 */
public class BatmobiBaseInterstitialRequest extends BatmobiRequest {
    public BatmobiBaseInterstitialRequest(String unitId) {
        super(unitId);
    }

    @Override
    public boolean performLoad(int loadType) {
        EtapInterstitial ad = new EtapInterstitial(ActivityHolder.getContext(), getUnitId());
        ad.setAdListener(this);
        ad.loadAd();
        // The outcome reaches onAdLoaded or onAdFailedToLoad later.
        return true;
    }
}
