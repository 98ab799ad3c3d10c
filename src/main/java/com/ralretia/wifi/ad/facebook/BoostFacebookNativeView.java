package com.ralretia.wifi.ad.facebook;

import android.content.Context;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.library.ad.core.BaseAdView;
import com.ralretia.wifi.R;

/**
 * Draws a Facebook native ad on the boost result page: its texts in the native card, which then
 * reports the impression and the clicks.
 */
public class BoostFacebookNativeView extends BaseAdView<NativeAd> {
    public BoostFacebookNativeView(Context context) {
        super(context, "FB");
    }

    @Override
    public int[] layoutIds() {
        return new int[]{R.layout.ad_native_view};
    }

    @Override
    public void onBindData(NativeAd ad) {
        inflate(getContext(), getLayoutId(), this);
        ((TextView) findViewById(R.id.ad_headline)).setText(ad.getAdHeadline());
        ((TextView) findViewById(R.id.ad_body)).setText(ad.getAdBodyText());
        ((TextView) findViewById(R.id.ad_call_to_action)).setText(ad.getAdCallToAction());
        ad.registerViewForInteraction(this);
    }
}
