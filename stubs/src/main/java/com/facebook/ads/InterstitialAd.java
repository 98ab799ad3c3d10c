// Stand-in for Facebook Audience Network's InterstitialAd: loadAd answers a placeholder (fails offline); show opens it full screen over the current activity.
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import standin.StandIn;

public final class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    /** Read by type through reflection by the app (InterstitialHolder). */
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void loadAd() {
        StandIn.load(context, "Facebook interstitial " + placementId, () -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        }, () -> {
            if (listener != null) listener.onError(this, AdError.NETWORK_ERROR);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the loaded ad once; returns false when there is none or no activity to show it in. */
    public boolean show() {
        InterstitialAdListener l = listener;
        Activity activity = StandIn.activity();
        if (activity == null && context instanceof Activity) activity = (Activity) context;
        boolean ok = loaded && StandIn.showFullScreen(activity, "Ad · Facebook interstitial", 0xFF283593,
                () -> {
                    if (l != null) {
                        l.onInterstitialDisplayed(this);
                        l.onLoggingImpression(this);
                    }
                },
                () -> { if (l != null) l.onAdClicked(this); },
                () -> { if (l != null) l.onInterstitialDismissed(this); });
        if (ok) loaded = false;
        return ok;
    }

    @Override
    public void destroy() {
        loaded = false;
    }
}
