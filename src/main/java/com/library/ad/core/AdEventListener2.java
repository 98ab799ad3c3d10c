package com.library.ad.core;

/**
 * Click, show and close must be handled; impression, show failure and reward default to no-ops.
 */
public abstract class AdEventListener2 {
    public abstract void onClick(AdInfo info, int code);

    public abstract void onShow(AdInfo info, int code);

    public abstract void onClose(AdInfo info, int code);

    public void onImpression(AdInfo adInfo) {
    }

    public void onShowFailed(AdInfo adInfo) {
    }

    public void onReward(AdInfo adInfo) {
    }

    // The holders and requests report some events under other names; each calls the method above.
    public void onShown(AdInfo info, int code) { onShow(info, code); }
    public void onAdShowed(AdInfo info, int code) { onShow(info, code); }
    public void onAdShow(AdInfo info, int code) { onShow(info, code); }
    public void onClicked(AdInfo info, int code) { onClick(info, code); }
    public void onAdClicked(AdInfo info, int code) { onClick(info, code); }
    public void onAdClick(AdInfo info, int code) { onClick(info, code); }
    public void onClosed(AdInfo info, int code) { onClose(info, code); }
    public void onAdDismissed(AdInfo info, int code) { onClose(info, code); }
    public void onAdImpression(AdInfo info, int code) { onImpression(info); }
    public void onRewarded(AdInfo info) { onReward(info); }
    public void onAdLoadFail(AdInfo info) { }
    public void onAdExpired(AdInfo info) { }
}
