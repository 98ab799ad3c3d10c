// Stand-in for AdMob's banner AdView: loadAd shows a plain placeholder banner (fails when offline); a tap reports a click.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.StandIn;

public final class AdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize = AdSize.BANNER;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        StandIn.load(getContext(), "AdMob banner " + adUnitId, () -> {
            removeAllViews();
            TextView ad = StandIn.placeholder(getContext(), "Ad · AdMob", 0xFF2E7D32);
            ad.setOnClickListener(v -> {
                if (adListener == null) return;
                // A tap opens the ad's page and the user comes back: clicked, opened, closed.
                adListener.onAdClicked();
                adListener.onAdOpened();
                adListener.onAdClosed();
            });
            addView(ad);
            if (adListener != null) adListener.onAdLoaded();
        }, () -> {
            if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.networkError());
        });
    }

    public void resume() {
    }
}
