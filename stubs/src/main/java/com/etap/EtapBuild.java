// Stand-in for Batmobi/Etap's EtapBuild: one ad request (context, placement id) and the listener its events go to.
package com.etap;

import android.content.Context;

import standin.StandIn;

public final class EtapBuild {
    public final Context context;
    public final String placementId;
    public IAdListener mAdListener;

    public EtapBuild(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /** Answers the request: the loaded ad online (after onLoaded), NO_NETWORK offline, to mAdListener on the main thread. */
    void load(String label, Object loadedAd, Runnable onLoaded) {
        StandIn.load(context, "Batmobi " + label + " " + placementId, () -> {
            onLoaded.run();
            if (mAdListener != null) mAdListener.onAdLoaded(loadedAd);
        }, () -> {
            if (mAdListener != null) mAdListener.onAdFailedToLoad(AdError.NO_NETWORK.ordinal());
        });
    }
}
