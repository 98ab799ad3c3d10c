// Stand-in for Smaato's interstitial EventListener.
package com.smaato.sdk.interstitial;

public interface EventListener {
    void onAdLoaded(Interstitial interstitial);

    void onAdFailedToLoad(Interstitial interstitial, InterstitialError interstitialError);

    void onAdShown(Interstitial interstitial);

    void onAdImpression(Interstitial interstitial);

    void onAdClicked(Interstitial interstitial);

    void onAdClosed(Interstitial interstitial);

    void onAdTTLExpired(Interstitial interstitial);
}
