package com.library.ad.strategy.request.batmobi;

import com.etap.EtapBanner;

import p6.ActivityHolder;

/**
 * Loads a Batmobi banner; the loaded EtapBanner is the ad.
 */
public class BatmobiBaseBannerRequest extends BatmobiRequest {
    public BatmobiBaseBannerRequest(String unitId) {
        super(unitId);
    }

    @Override
    public boolean performLoad(int loadType) {
        EtapBanner ad = new EtapBanner(ActivityHolder.getContext(), getUnitId());
        ad.setAdListener(this);
        ad.loadAd();
        return true;
    }
}
