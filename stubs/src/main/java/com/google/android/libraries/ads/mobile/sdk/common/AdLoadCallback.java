// Stand-in for AdMob next-gen AdLoadCallback<T>: an interface whose methods default to doing nothing.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface AdLoadCallback<T> {
    default void onAdLoaded(T ad) {
    }

    default void onAdFailedToLoad(LoadAdError adError) {
    }
}
