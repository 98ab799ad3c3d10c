// Stand-in for AppLovin MAX's MaxAdRevenueListener (the stand-in earns nothing, so it is never called).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
