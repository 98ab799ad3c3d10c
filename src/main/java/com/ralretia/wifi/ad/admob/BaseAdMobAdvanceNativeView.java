/*
 * Renders an AdMob native ad for BaseAdView under source tag "AM". The layout from layoutIds is
 * inflated into a fresh NativeAdView, and its headline, body and call-to-action texts are filled
 * from the ad. The wrapper is then added to this view and given the ad.
 */
package com.ralretia.wifi.ad.admob;

import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.library.ad.core.BaseAdView;
import com.ralretia.wifi.R;

/**
 * Draws an AdMob native ad: its texts in the native card, inside a NativeAdView that records the
 * impression and the clicks.
 */
public class BaseAdMobAdvanceNativeView extends BaseAdView<NativeAd> {
    public BaseAdMobAdvanceNativeView(Context context) {
        super(context, "AM");
    }

    @Override
    public int[] layoutIds() {
        return new int[]{R.layout.ad_native_view};
    }

    @Override
    public void onBindData(NativeAd ad) {
        NativeAdView adView = new NativeAdView(getContext());
        inflate(getContext(), getLayoutId(), adView);
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(ad.getBody());
        ((TextView) adView.findViewById(R.id.ad_call_to_action)).setText(ad.getCallToAction());
        addView(adView);
        // The ad is handed over last, after the texts are set and the wrapper is attached, so the
        // NativeAdView receives it with its content already in place.
        adView.setNativeAd(ad);
    }
}
