// Stand-in for Pangle's PAGNativeAd: loadAd answers a placeholder native ad (fails before init or offline);
// registered views report a click on a tap and the show when the container is attached.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.init.PAGLoads;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.util.List;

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

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, PAGNativeAdInteractionListener listener) {
        for (List<View> views : List.of(clickViews, creativeViews)) {
            for (View view : views) view.setOnClickListener(v -> listener.onAdClicked());
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                listener.onAdShowed();
            }

            @Override public void onViewDetachedFromWindow(View v) {
                listener.onAdDismissed();
            }
        });
    }
}
