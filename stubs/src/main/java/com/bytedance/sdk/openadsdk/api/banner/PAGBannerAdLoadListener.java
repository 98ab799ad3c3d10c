// Stand-in for Pangle's PAGBannerAdLoadListener; not generic, so onAdLoaded gets the PAGBannerAd as an Object.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdLoadListener {
    void onAdLoaded(Object ad);

    void onError(int code, String message);
}
