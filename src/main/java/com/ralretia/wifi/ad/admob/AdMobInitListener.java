/*
 * Passes the AdMob SDK's adapter-initialization callback straight to the static
 * AdMobInitializer.onInitializationComplete with the status unchanged, adding no logic of its own.
 */
package com.ralretia.wifi.ad.admob;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

/**
 * Hands the AdMob SDK's init completion to AdMobInitializer.
 */
public final class AdMobInitListener implements OnAdapterInitializationCompleteListener {
    @Override
    public void onAdapterInitializationComplete(InitializationStatus status) {
        AdMobInitializer.onInitializationComplete(status);
    }
}
