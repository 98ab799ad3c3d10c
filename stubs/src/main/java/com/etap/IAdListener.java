// Stand-in for Batmobi/Etap's IAdListener: load (the loaded ad object), failure (an AdError ordinal), click, show, close and impression.
package com.etap;

public interface IAdListener {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(int error);

    void onAdClick();

    void onAdShowed();

    void onAdClose();

    void onAdImpression();
}
