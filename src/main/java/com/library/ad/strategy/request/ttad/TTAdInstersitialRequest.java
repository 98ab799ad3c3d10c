/*
 * Starts a Pangle interstitial load for this unit's id under the "CSJ" tag, and the outcome is
 * reported back through a listener that holds this request.
 */
package com.library.ad.strategy.request.ttad;

import androidx.annotation.NonNull;

import app.ads.loaders.InterstitialAdLoadListener;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.library.ad.core.BaseAd;

public class TTAdInstersitialRequest extends BaseAd {
    public TTAdInstersitialRequest(@NonNull String adUnitId) {
        super("CSJ", adUnitId);
    }

    @Override
    public final boolean performLoad(int timeout) {
        PAGInterstitialRequest request = new PAGInterstitialRequest();
        // loadAd runs asynchronously, so true is returned as soon as the request is issued, before
        // any success or failure arrives.
        PAGInterstitialAd.loadAd(getUnitId(), request, new InterstitialAdLoadListener(this));
        return true;
    }

    @Override
    public int compareTo(Object o) {
        return 0;
    }
}
