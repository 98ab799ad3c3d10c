package com.library.ad.strategy.request.facebook;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.library.ad.core.BaseAdRequest;

import app.ads.listener.FacebookNativeAdListener;
import p6.ActivityHolder;

/**
 * Loads a Facebook native ad for a template view; FacebookNativeAdListener (variant 1) answers.
 */
public class FacebookNativeTemplateBaseRequest extends BaseAdRequest {
    public NativeAd templateAd;

    public FacebookNativeTemplateBaseRequest(String unitId) {
        super("FB", unitId);
    }

    @Override
    public boolean performLoad(int loadType) {
        templateAd = new NativeAd(ActivityHolder.getContext(), getUnitId());
        templateAd.setAdListener(new FacebookNativeAdListener(this, 1));
        templateAd.loadAd();
        return true;
    }

    /** A failed ad is not kept. */
    public void handleTemplateError(AdError adError) {
        if (templateAd != null) templateAd.destroy();
    }
}
