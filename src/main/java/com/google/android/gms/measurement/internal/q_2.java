package com.google.android.gms.measurement.internal;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * The app's small int-coded objects: kind 12 is the spec of the shake keyframes
 * (KeyframeFactory.create), kind 20 the revenue listener of AppLovin native ads.
 */
public final class q_2 implements MaxAdRevenueListener {
    public final int a;

    public q_2(int kind) {
        this.a = kind;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Log.d("AdRevenue", "MAX revenue paid: " + ad.getAdUnitId());
    }
}
