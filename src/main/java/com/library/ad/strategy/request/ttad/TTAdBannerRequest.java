/*
 * Loads a Pangle banner of size 320x50. BannerAdLoadListener receives this request to report the
 * outcome.
 */
package com.library.ad.strategy.request.ttad;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.library.ad.core.BaseAd;

import app.ads.loaders.BannerAdLoadListener;

/**
 * Loads a Pangle banner; BannerAdLoadListener answers.
 */
public class TTAdBannerRequest extends BaseAd {
    public TTAdBannerRequest(String unitId) {
        super("CSJ", unitId);
    }

    @Override
    public boolean performLoad(int loadType) {
        // Static loadAd call; the result comes back only through the listener.
        PAGBannerAd.loadAd(getUnitId(), new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50), new BannerAdLoadListener(this));
        return true;
    }
}
