// Stand-in for AppLovin MAX's MaxNativeAdView: the binder's layout, filled by MaxNativeAdLoader with a placeholder ad.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.StandIn;

public final class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        if (binder != null && binder.layoutResId != 0) {
            LayoutInflater.from(context).inflate(binder.layoutResId, this, true);
        }
    }

    /** Shows the placeholder ad: in the binder's title view when it has one, else as a plain placeholder. */
    void render(Runnable onClick) {
        TextView title = binder != null && binder.titleTextViewId != 0 ? findViewById(binder.titleTextViewId) : null;
        if (title != null) {
            title.setText("Ad · AppLovin native");
        } else {
            addView(StandIn.placeholder(getContext(), "Ad · AppLovin native", 0xFF1565C0));
        }
        setOnClickListener(v -> onClick.run());
    }
}
