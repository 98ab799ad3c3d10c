/*
 * Loads a Facebook interstitial and acts as its listener. The load outcome goes to BaseAd's
 * success and failure paths. Display, dismissal and click go to the inner event listener, if one
 * is set.
 */
package com.library.ad.strategy.request.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.library.ad.core.BaseAdRequest;

import p6.ActivityHolder;

/**
 * Loads a Facebook interstitial; its show, click and close go to the inner event listener.
 */
public class FacebookInterstitialBaseRequest extends BaseAdRequest implements InterstitialAdListener {
    public InterstitialAd interstitialAd;

    public FacebookInterstitialBaseRequest(String unitId) {
        super("FB", unitId);
    }

    @Override
    public boolean performLoad(int loadType) {
        interstitialAd = new InterstitialAd(ActivityHolder.getContext(), getUnitId());
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
        return true;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The stored interstitialAd field is reported as the single ad.
        notifyLoaded(wrapAds(interstitialAd));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only the message string of the AdError is passed to reportFailure.
        reportFailure(adError.getErrorMessage(), "network_failure");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // A display is reported as onAdShow at position 0.
        if (getInnerAdEventListener() != null) getInnerAdEventListener().onAdShow(getAdInfo(), 0);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // A dismissal is reported as onClose at position 0.
        if (getInnerAdEventListener() != null) getInnerAdEventListener().onClose(getAdInfo(), 0);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // A click is reported as onAdClick at position 0.
        if (getInnerAdEventListener() != null) getInnerAdEventListener().onAdClick(getAdInfo(), 0);
    }

    /**
     * Impressions are not reported.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
