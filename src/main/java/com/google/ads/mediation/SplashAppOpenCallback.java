package com.google.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ralretia.wifi.util.TaggedHandler;

import ads.appopen.AppOpenAdManager;

/**
 * The splash's classic app-open ad while it shows: once it closes or cannot show, the ad is used
 * up and the handler lets the splash go on.
 */
public final class SplashAppOpenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final TaggedHandler handler;

    public SplashAppOpenCallback(AppOpenAdManager manager, TaggedHandler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.ad = null;
        handler.invoke();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.ad = null;
        handler.invoke();
    }
}
