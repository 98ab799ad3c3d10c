// Stand-in for Smaato's NativeAd and its Listener (the app's Smaato request never loads, so only the types are needed).
package com.smaato.sdk.nativead;

public abstract class NativeAd {
    public interface Listener {
        void onAdLoaded(NativeAd nativeAd, NativeAdRenderer renderer);

        void onAdFailedToLoad(NativeAd nativeAd, NativeAdError error);

        void onAdImpressed(NativeAd nativeAd);

        void onAdClicked(NativeAd nativeAd);

        void onTtlExpired(NativeAd nativeAd);
    }
}
