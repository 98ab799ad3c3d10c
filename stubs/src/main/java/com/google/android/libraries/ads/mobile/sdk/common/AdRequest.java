// Stand-in for AdMob next-gen AdRequest: names the ad unit to load.
package com.google.android.libraries.ads.mobile.sdk.common;

/**
 * Holds only the ad unit id, unlike AdMob's next-gen AdRequest, which also carries targeting such
 * as keywords.
 */
public final class AdRequest {
    private final String adUnitId;

    private AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequest build() {
            return new AdRequest(adUnitId);
        }
    }
}
