// Stand-in for Pangle's PAGNativeAd: loadAd answers a placeholder native ad (fails before init or offline).
package com.bytedance.sdk.openadsdk.api.nativeAd;

import com.bytedance.sdk.openadsdk.api.init.PAGLoads;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public final class PAGNativeAd {
    private final PAGNativeAdData data;

    private PAGNativeAd(PAGNativeAdData data) {
        this.data = data;
    }

    public static void loadAd(String slotId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        PAGLoads.load("native " + slotId,
                () -> listener.onAdLoaded(new PAGNativeAd(new PAGNativeAdData(PAGSdk.getContext()))), listener::onError);
    }

    public PAGNativeAdData getNativeAdData() {
        return data;
    }
}
