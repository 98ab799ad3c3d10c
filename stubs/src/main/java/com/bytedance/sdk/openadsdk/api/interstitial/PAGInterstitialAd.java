// Stand-in for Pangle's PAGInterstitialAd: loadAd answers a placeholder (fails before init or offline); show opens it full screen.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGLoads;

import standin.StandIn;

public final class PAGInterstitialAd {
    private PAGInterstitialAdInteractionListener listener;
    private boolean shown;

    private PAGInterstitialAd() {
    }

    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        PAGLoads.load("interstitial " + slotId, () -> listener.onAdLoaded(new PAGInterstitialAd()), listener::onError);
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shows once; a second show, or an activity that cannot show it, does nothing (Pangle has no show-failure event). */
    public void show(Activity activity) {
        PAGInterstitialAdInteractionListener l = listener;
        if (shown) return;
        shown = StandIn.showFullScreen(activity, "Ad · Pangle interstitial", 0xFF6A1B9A,
                () -> { if (l != null) l.onAdShowed(); },
                () -> { if (l != null) l.onAdClicked(); },
                () -> { if (l != null) l.onAdDismissed(); });
    }
}
