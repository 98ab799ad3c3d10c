/*
 * Loads a Pangle native ad with a default PAGNativeRequest. NativeAdLoadListener, type 0, answers
 * for this request.
 */
package com.library.ad.strategy.request.ttad;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.library.ad.core.BaseAd;

import app.ads.loaders.NativeAdLoadListener;

/**
 * Loads a Pangle native ad; NativeAdLoadListener (type 0) answers.
 */
public class TTAdNativeRequest extends BaseAd {
    public TTAdNativeRequest(String unitId) {
        super("CSJ", unitId);
    }

    @Override
    public boolean performLoad(int loadType) {
        // Type 0 sets this request apart from the type-1 load of the same listener.
        PAGNativeAd.loadAd(getUnitId(), new PAGNativeRequest(), new NativeAdLoadListener(this, 0));
        return true;
    }
}
