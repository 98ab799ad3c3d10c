// Stand-in for Batmobi/Etap's EtapBanner: loadAd answers a plain placeholder banner (NO_NETWORK offline); a tap reports a click.
package com.etap;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import standin.StandIn;

public final class EtapBanner {
    private final EtapBuild build;
    private final TextView view;

    public EtapBanner(Context context, String placementId) {
        build = new EtapBuild(context, placementId);
        view = StandIn.placeholder(context, "Ad · Batmobi", 0xFFE65100);
        view.setOnClickListener(v -> {
            if (build.mAdListener != null) build.mAdListener.onAdClick();
        });
    }

    public void setAdListener(IAdListener listener) {
        build.mAdListener = listener;
    }

    public void loadAd() {
        build.load("banner", this, () -> { });
    }

    public View getView() {
        return view;
    }
}
