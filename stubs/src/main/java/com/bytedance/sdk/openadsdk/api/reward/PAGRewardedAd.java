// Stand-in for Pangle's PAGRewardedAd: loadAd answers a placeholder (fails before init or offline); show opens it and rewards on close.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGLoads;

import standin.StandIn;

public final class PAGRewardedAd {
    private PAGRewardedAdInteractionListener listener;
    private boolean shown;

    private PAGRewardedAd() {
    }

    public static void loadAd(String slotId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        PAGLoads.load("rewarded " + slotId, () -> listener.onAdLoaded(new PAGRewardedAd()), listener::onError);
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        PAGRewardedAdInteractionListener l = listener;
        if (shown) return;
        shown = StandIn.showFullScreen(activity, "Ad · Pangle rewarded", 0xFF6A1B9A,
                () -> { if (l != null) l.onAdShowed(); },
                () -> { if (l != null) l.onAdClicked(); },
                () -> {
                    if (l != null) {
                        // Every close grants a fixed reward of 1 in this stub, and
                        // onUserEarnedRewardFail is never called, whereas Pangle grants the reward
                        // only when the user has earned it.
                        l.onUserEarnedReward(new PAGRewardItem(1, "reward"));
                        l.onAdDismissed();
                    }
                });
    }
}
