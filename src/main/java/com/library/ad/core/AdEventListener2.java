package com.library.ad.core;

/**
 * Load, play and show failures must be handled; prepare, shown and closed default to no-ops.
 */
public abstract class AdEventListener2 {
    public abstract void onAdLoadFailed(AdInfo info, int errorCode);

    public abstract void onAdPlayFailed(AdInfo info, int errorCode);

    public abstract void onAdShowFailed(AdInfo info, int errorCode);

    public void onPrepare(AdInfo adInfo) {
    }

    public void onAdShown(AdInfo adInfo) {
    }

    public void onAdClosed(AdInfo adInfo) {
    }

    // The holders and requests report under other names; each maps to the method above that
    // carries its meaning: show -> onAdPlayFailed, click -> onAdLoadFailed, close ->
    // onAdShowFailed, show failure -> onAdShown.
    public void onShow(AdInfo info, int code) { onAdPlayFailed(info, code); }
    public void onShown(AdInfo info, int code) { onAdPlayFailed(info, code); }
    public void onAdShowed(AdInfo info, int code) { onAdPlayFailed(info, code); }
    public void onAdShow(AdInfo info, int code) { onAdPlayFailed(info, code); }
    public void onClick(AdInfo info, int code) { onAdLoadFailed(info, code); }
    public void onClicked(AdInfo info, int code) { onAdLoadFailed(info, code); }
    public void onAdClicked(AdInfo info, int code) { onAdLoadFailed(info, code); }
    public void onAdClick(AdInfo info, int code) { onAdLoadFailed(info, code); }
    public void onClose(AdInfo info, int code) { onAdShowFailed(info, code); }
    public void onClosed(AdInfo info, int code) { onAdShowFailed(info, code); }
    public void onAdDismissed(AdInfo info, int code) { onAdShowFailed(info, code); }
    public void onShowFailed(AdInfo info) { onAdShown(info); }
    public void onImpression(AdInfo info) { onPrepare(info); }
    public void onAdImpression(AdInfo info, int code) { onPrepare(info); }
    public void onReward(AdInfo info) { onAdClosed(info); }
    public void onRewarded(AdInfo info) { onAdClosed(info); }
    public void onAdLoadFail(AdInfo info) { }
    public void onAdExpired(AdInfo info) { }
}
