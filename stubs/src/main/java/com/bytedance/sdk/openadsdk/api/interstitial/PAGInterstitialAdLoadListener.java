// Stand-in for Pangle's PAGInterstitialAdLoadListener; not generic, so onAdLoaded gets the PAGInterstitialAd as an Object.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdLoadListener {
    void onAdLoaded(Object ad);

    void onError(int code, String message);
}
