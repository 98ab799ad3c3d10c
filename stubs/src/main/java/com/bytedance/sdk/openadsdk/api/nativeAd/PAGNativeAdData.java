// Stand-in for Pangle's PAGNativeAdData: a placeholder native ad's title, text, icon, media view and ad-logo view.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public final class PAGNativeAdData {
    private final Context context;

    PAGNativeAdData(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return "Ad · Pangle native";
    }

    public String getDescription() {
        return "A placeholder ad from the Pangle stand-in.";
    }

    public PAGImageItem getIcon() {
        return new PAGImageItem(null);
    }

    public PAGMediaView getMediaView() {
        return new PAGMediaView(context);
    }

    /** An ImageView, as callers cast it. */
    public View getAdLogoView() {
        return new ImageView(context);
    }
}
