// Stand-in for Facebook Audience Network's Ad: what every FAN ad (native, banner, interstitial) is.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void loadAd();

    void destroy();
}
