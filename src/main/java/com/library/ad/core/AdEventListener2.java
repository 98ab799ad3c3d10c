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
}
