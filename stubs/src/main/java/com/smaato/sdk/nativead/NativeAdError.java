// Stand-in for Smaato's NativeAdError: why a native ad failed to load.
package com.smaato.sdk.nativead;

public enum NativeAdError {
    NETWORK_ERROR,
    NO_AD_AVAILABLE
}
