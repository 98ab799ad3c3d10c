// Stand-in for AppLovin MAX's banner MaxAdView: loadAd shows a plain placeholder banner (fails offline); a tap reports a click.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

import java.util.HashMap;
import java.util.Map;

import standin.StandIn;

public final class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final Map<String, String> extraParameters = new HashMap<>();
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Extra parameters are stored but never read in this stub, whereas MAX sends them with the
     * banner request, for example to ask for an adaptive banner.
     */
    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void loadAd() {
        StandIn.load(getContext(), "AppLovin banner " + adUnitId, () -> {
            MaxAd ad = new StandInMaxAd(adUnitId, MaxAdFormat.BANNER);
            removeAllViews();
            TextView view = StandIn.placeholder(getContext(), "Ad · AppLovin", 0xFF1565C0);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(ad);
            });
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) listener.onAdLoaded(ad);
        }, () -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, StandInMaxAd.noNetwork());
        });
    }
}
