// Stand-in for Pangle's PAGInterstitialAdInteractionListener: shown, clicked and dismissed events of a interstitial ad.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
