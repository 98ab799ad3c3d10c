/*
 * Loads a Facebook banner, 50dp high, and acts as its own AdListener. Load, error and click
 * callbacks are turned into BaseAd reports.
 */
package com.library.ad.strategy.request.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.library.ad.core.BaseAdRequest;

import p6.ActivityHolder;

/**
 * Loads a Facebook banner; the loaded AdView itself is the ad.
 */
public class FacebookBannerBaseRequest extends BaseAdRequest implements AdListener {
    public AdView adView;

    public FacebookBannerBaseRequest(String unitId) {
        super("FB", unitId);
    }

    @Override
    public boolean performLoad(int loadType) {
        // A new AdView per load replaces the previous one in adView.
        adView = new AdView(ActivityHolder.getContext(), getUnitId(), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(this);
        adView.loadAd();
        return true;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Reports the adView field rather than the callback's ad parameter.
        notifyLoaded(wrapAds(adView));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only the error message string is passed on.
        reportFailure(adError.getErrorMessage(), "network_failure");
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (getInnerAdEventListener() != null) getInnerAdEventListener().onAdClick(getAdInfo(), 0);
    }

    /**
     * Impressions are not reported.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
