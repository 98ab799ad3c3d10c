// Stand-in for Facebook Audience Network's banner AdView: loadAd shows a plain placeholder banner (fails offline); a tap reports a click.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.StandIn;

public final class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void loadAd() {
        StandIn.load(getContext(), "Facebook banner " + placementId, () -> {
            removeAllViews();
            TextView view = StandIn.placeholder(getContext(), "Ad · Facebook", 0xFF283593);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(this);
            });
            addView(view);
            // This stub logs the impression right after the load, whether or not the banner is on
            // screen, while Audience Network logs it when the ad is displayed.
            if (listener != null) {
                listener.onAdLoaded(this);
                listener.onLoggingImpression(this);
            }
        }, () -> {
            if (listener != null) listener.onError(this, AdError.NETWORK_ERROR);
        });
    }

    @Override
    public void destroy() {
        removeAllViews();
    }
}
