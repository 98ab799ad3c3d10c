// Stand-in for Facebook Audience Network's NativeAd: loadAd answers a placeholder ad's texts (fails offline); a registered view reports impression and clicks.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import standin.StandIn;

public final class NativeAd implements Ad {
    private final Context context;
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void loadAd() {
        StandIn.load(context, "Facebook native " + placementId, () -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
                listener.onMediaDownloaded(this);
            }
        }, () -> {
            if (listener != null) listener.onError(this, AdError.NETWORK_ERROR);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * These texts are fixed in this stub, loaded or not, while Audience Network returns the loaded
     * ad's own headline, body and call to action.
     */
    public String getAdHeadline() {
        return "Ad · Facebook native";
    }

    public String getAdBodyText() {
        return "A placeholder ad from the Facebook stand-in.";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    /** Taps on the view count as clicks; showing it logs the impression. */
    public void registerViewForInteraction(View view) {
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(this);
        });
        if (listener != null) listener.onLoggingImpression(this);
    }

    @Override
    public void destroy() {
        loaded = false;
    }
}
