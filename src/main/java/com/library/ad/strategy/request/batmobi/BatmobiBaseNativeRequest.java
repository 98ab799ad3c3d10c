package com.library.ad.strategy.request.batmobi;

import com.etap.EtapNative;

import p6.ActivityHolder;

/**
 * Loads a Batmobi native; the loaded EtapNative is the ad.
 */
public class BatmobiBaseNativeRequest extends BatmobiRequest {
    public BatmobiBaseNativeRequest(String unitId) {
        super(unitId);
    }

    @Override
    public boolean performLoad(int loadType) {
        EtapNative ad = new EtapNative(ActivityHolder.getContext(), getUnitId());
        ad.setAdListener(this);
        ad.loadAd();
        return true;
    }
}
