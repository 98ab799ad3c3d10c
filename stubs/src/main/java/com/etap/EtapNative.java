// Stand-in for Batmobi/Etap's EtapNative: loadAd answers one placeholder offer (NO_NETWORK offline); a registered view reports impression and clicks.
package com.etap;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class EtapNative {
    private final EtapBuild build;
    private final List<Ad> ads = new ArrayList<>();

    public EtapNative(Context context, String placementId) {
        build = new EtapBuild(context, placementId);
    }

    public void setAdListener(IAdListener listener) {
        build.mAdListener = listener;
    }

    public void loadAd() {
        ads.clear();
        build.load("native", this, () -> ads.add(new Ad()));
    }

    public List<Ad> getAds() {
        return ads;
    }

    public void registerView(View view, Ad ad) {
        view.setOnClickListener(v -> {
            if (build.mAdListener != null) build.mAdListener.onAdClick();
        });
        if (build.mAdListener != null) build.mAdListener.onAdImpression();
    }
}
