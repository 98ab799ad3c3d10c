// Stand-in for Smaato's BannerError: why a banner failed to load.
package com.smaato.sdk.banner.widget;

public enum BannerError {
    NETWORK_ERROR,
    NO_AD_AVAILABLE
}
