// Stand-in for AdMob next-gen OnAdapterInitializationCompleteListener (the third argument of MobileAds.initialize).
package com.google.android.libraries.ads.mobile.sdk.initialization;

public interface OnAdapterInitializationCompleteListener {
    void onAdapterInitializationComplete(InitializationStatus status);
}
