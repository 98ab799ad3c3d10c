package com.library.ad.strategy.request.ttad;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.library.ad.core.BaseAd;

import app.ads.loaders.NativeAdLoadListener;

/**
 * Loads a Pangle native ad drawn by the app's own view (TTAdNativeView); NativeAdLoadListener
 * (type 1) answers.
 */
public class TTAdPrimitiveRequest extends BaseAd {
    public TTAdPrimitiveRequest(String unitId) {
        super("CSJ", unitId);
    }

    @Override
    public boolean performLoad(int loadType) {
        PAGNativeAd.loadAd(getUnitId(), new PAGNativeRequest(), new NativeAdLoadListener(this, 1));
        return true;
    }
}
