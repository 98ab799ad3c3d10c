// Stand-in for Batmobi/Etap's EtapInterstitial: loadAd answers a placeholder (NO_NETWORK offline); show opens it full screen over the current activity.
package com.etap;

import android.content.Context;

import standin.StandIn;

public final class EtapInterstitial {
    /** Field "c" holds the loader with the request's EtapBuild; the app reaches the listener through it by reflection. */
    private final Loader c;
    private boolean loaded;

    public EtapInterstitial(Context context, String placementId) {
        c = new Loader(new EtapBuild(context, placementId));
    }

    public void setAdListener(IAdListener listener) {
        c.build.mAdListener = listener;
    }

    public void loadAd() {
        loaded = false;
        c.build.load("interstitial", this, () -> loaded = true);
    }

    /** Shows once, telling the listener held by the EtapBuild (onAdShowed and onAdImpression, onAdClick, onAdClose). */
    public void show() {
        if (!loaded) return;
        loaded = false;
        EtapBuild build = c.build;
        StandIn.showFullScreen(StandIn.activity(), "Ad · Batmobi interstitial", 0xFFE65100,
                () -> {
                    if (build.mAdListener != null) {
                        build.mAdListener.onAdShowed();
                        build.mAdListener.onAdImpression();
                    }
                },
                () -> { if (build.mAdListener != null) build.mAdListener.onAdClick(); },
                () -> { if (build.mAdListener != null) build.mAdListener.onAdClose(); });
    }

    static final class Loader {
        final EtapBuild build;

        Loader(EtapBuild build) {
            this.build = build;
        }
    }
}
