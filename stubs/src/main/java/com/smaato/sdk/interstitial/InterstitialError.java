// Stand-in for Smaato's InterstitialError: why an interstitial failed to load.
package com.smaato.sdk.interstitial;

public enum InterstitialError {
    NETWORK_ERROR,
    NO_AD_AVAILABLE
}
