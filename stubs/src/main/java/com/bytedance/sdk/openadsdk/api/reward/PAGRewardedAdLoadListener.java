// Stand-in for Pangle's PAGRewardedAdLoadListener; not generic, so onAdLoaded gets the PAGRewardedAd as an Object.
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdLoadListener {
    void onAdLoaded(Object ad);

    void onError(int code, String message);
}
