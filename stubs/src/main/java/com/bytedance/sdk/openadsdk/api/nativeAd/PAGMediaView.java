// Stand-in for Pangle's PAGMediaView: a native ad's media area, here the plain placeholder.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandIn;

public final class PAGMediaView extends FrameLayout {
    public PAGMediaView(Context context) {
        super(context);
        addView(StandIn.placeholder(context, "Ad · Pangle native", 0xFF6A1B9A));
    }
}
