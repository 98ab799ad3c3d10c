// Stand-in for AppLovin MAX's MaxAd: the ad a MAX callback is about.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();
}
