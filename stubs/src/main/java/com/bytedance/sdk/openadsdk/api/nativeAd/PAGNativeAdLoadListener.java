// Stand-in for Pangle's PAGNativeAdLoadListener; not generic, so onAdLoaded gets the PAGNativeAd as an Object.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdLoadListener {
    void onAdLoaded(Object ad);

    void onError(int code, String message);
}
