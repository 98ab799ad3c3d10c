package com.library.ad.core;

/**
 * A screen's show, click and close listener, stored as an AdEventListener2.
 */
public abstract class OnAdEventListener extends AdEventListener2 {
    public abstract void onShow(AdInfo adInfo, int position);

    public abstract void onClick(AdInfo adInfo, int position);

    public abstract void onClose(AdInfo adInfo, int position);
}
