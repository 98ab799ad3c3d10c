// Stand-in for Pangle's PAGBannerAdInteractionListener: shown, clicked and dismissed events of a banner ad.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
