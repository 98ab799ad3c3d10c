// Stand-in for AdMob's NativeAdView: the container of a native ad; setNativeAd records the impression and makes taps count as clicks.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        setOnClickListener(ad == null ? null : v -> ad.performClick());
        if (ad != null) ad.recordImpression();
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
