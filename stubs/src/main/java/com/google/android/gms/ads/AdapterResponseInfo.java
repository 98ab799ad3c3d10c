// Stand-in for AdMob's AdapterResponseInfo: one adapter's answer to a load, with its error.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private final AdError adError;

    public AdapterResponseInfo(AdError adError) {
        this.adError = adError;
    }

    public AdError getAdError() {
        return adError;
    }
}
