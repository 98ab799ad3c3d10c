// Stand-in for Pangle's PAGBannerAd: loadAd answers a plain placeholder banner (fails before init or offline); its view reports show and clicks.
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.api.init.PAGLoads;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import standin.StandIn;

public final class PAGBannerAd {
    private final TextView bannerView;
    private PAGBannerAdInteractionListener listener;

    private PAGBannerAd(Context context) {
        bannerView = StandIn.placeholder(context, "Ad · Pangle", 0xFF6A1B9A);
        bannerView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShowed();
            }

            @Override public void onViewDetachedFromWindow(View v) {
                if (listener != null) listener.onAdDismissed();
            }
        });
    }

    /**
     * The request is ignored in this stub, so the banner is not sized by the request's
     * PAGBannerSize as Pangle's is.
     */
    public static void loadAd(String slotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        PAGLoads.load("banner " + slotId, () -> listener.onAdLoaded(new PAGBannerAd(PAGSdk.getContext())),
                listener::onError);
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getBannerView() {
        return bannerView;
    }
}
