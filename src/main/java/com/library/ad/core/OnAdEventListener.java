package com.library.ad.core;

/**
 * A screen's show, click and close listener, stored as an AdEventListener2.
 */
public abstract class OnAdEventListener extends AdEventListener2 {
    public abstract void onShow(AdInfo adInfo, int position);

    public abstract void onClick(AdInfo adInfo, int position);

    public abstract void onClose(AdInfo adInfo, int position);

    @Override
    public void onAdPlayFailed(AdInfo info, int code) {
        onShow(info, code);
    }

    @Override
    public void onAdLoadFailed(AdInfo info, int code) {
        onClick(info, code);
    }

    @Override
    public void onAdShowFailed(AdInfo info, int code) {
        onClose(info, code);
    }
}
