/*
 * Loads a Facebook native ad into nativeAd and lets FacebookNativeAdListener, variant 0, answer
 * for this request. handleAdError destroys the held ad after a failure.
 */
package com.library.ad.strategy.request.facebook;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.library.ad.core.BaseAdRequest;

import app.ads.listener.FacebookNativeAdListener;
import p6.ActivityHolder;

/**
 * Loads a Facebook native ad; FacebookNativeAdListener (variant 0) answers.
 */
public class FacebookNativeAdBaseRequest extends BaseAdRequest {
    public NativeAd nativeAd;

    public FacebookNativeAdBaseRequest(String unitId) {
        super("FB", unitId);
    }

    @Override
    public boolean performLoad(int loadType) {
        nativeAd = new NativeAd(ActivityHolder.getContext(), getUnitId());
        // The listener gets this request and variant 0, the variant used for this request.
        nativeAd.setAdListener(new FacebookNativeAdListener(this, 0));
        nativeAd.loadAd();
        return true;
    }

    /** A failed ad is not kept. */
    public void handleAdError(AdError adError) {
        // The null check covers a call before performLoad has created nativeAd.
        if (nativeAd != null) nativeAd.destroy();
    }
}
