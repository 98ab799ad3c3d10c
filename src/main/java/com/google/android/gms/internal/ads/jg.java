/*
 * AdMob listener for one AdLoaderRunnable's native load. A load failure goes to the runnable's
 * request. Clicks and impressions go to that request's inner event listener, if one is set, with
 * the request's AdInfo and 0.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.library.ad.strategy.request.admob.AdMobUnifiedNativeBaseRequest;

import app.ad.loader.AdLoaderRunnable;

/**
 * The AdListener of an AdMob native load: a failure goes to the request, clicks and impressions to
 * its inner event listener.
 */
public final class jg extends AdListener {
    public final AdLoaderRunnable owner;
    public final int kind;

    public jg(AdLoaderRunnable owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The reason is a fixed string, so every load failure seen here is reported as
        // "network_failure" with the AdMob error attached.
        owner.request.notifyLoadFailed(error, "network_failure");
    }

    @Override
    public void onAdClicked() {
        AdMobUnifiedNativeBaseRequest request = owner.request;
        // With no inner listener set, the click is not passed on at all.
        if (request.getInnerAdEventListener() != null) {
            request.getInnerAdEventListener().onAdClick(request.getAdInfo(), 0);
        }
    }

    @Override
    public void onAdImpression() {
        AdMobUnifiedNativeBaseRequest request = owner.request;
        // Read through the request each time rather than kept, so the listener current at
        // impression time gets the event.
        if (request.getInnerAdEventListener() != null) {
            request.getInnerAdEventListener().onAdImpression(request.getAdInfo(), 0);
        }
    }
}
