// Stand-in support for AppLovin MAX's full-screen formats (interstitial, app open, rewarded): load, isReady, showAd.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxRewardedAdListener;

import standin.StandIn;

abstract class FullScreenMaxAd {
    private final String adUnitId;
    private final Context context;
    private final MaxAdFormat format;
    private MaxAdListener listener;
    private MaxAd loaded;

    FullScreenMaxAd(String adUnitId, Context context, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.context = context;
        this.format = format;
    }

    void listen(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(context, "AppLovin " + format.getLabel() + " " + adUnitId, () -> {
            loaded = new StandInMaxAd(adUnitId, format);
            if (listener != null) listener.onAdLoaded(loaded);
        }, () -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, StandInMaxAd.noNetwork());
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    /** Shows the loaded ad once; a rewarded listener gets its reward on close, before onAdHidden. */
    public void showAd() {
        MaxAd ad = loaded;
        MaxAdListener l = listener;
        Activity activity = StandIn.activity();
        if (activity == null && context instanceof Activity) activity = (Activity) context;
        loaded = null;
        boolean ok = ad != null && StandIn.showFullScreen(activity, "Ad · AppLovin " + format.getLabel(), 0xFF1565C0,
                () -> { if (l != null) l.onAdDisplayed(ad); },
                () -> { if (l != null) l.onAdClicked(ad); },
                () -> {
                    // The reward arrives only when the ad closes in this stub, whereas MAX calls
                    // onUserRewarded once the user has earned it.
                    if (l instanceof MaxRewardedAdListener) ((MaxRewardedAdListener) l).onUserRewarded(ad, StandInMaxAd.reward());
                    if (l != null) l.onAdHidden(ad);
                });
        if (!ok && l != null) {
            MaxAd failed = ad != null ? ad : new StandInMaxAd(adUnitId, format);
            StandIn.post(() -> l.onAdDisplayFailed(failed, StandInMaxAd.error(-23, ad == null ? "Ad not ready" : "No activity")));
        }
    }
}
