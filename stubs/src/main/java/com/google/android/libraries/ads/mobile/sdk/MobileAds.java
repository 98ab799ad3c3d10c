// Stand-in for AdMob next-gen MobileAds: initialize completes at once and keeps the context that later loads use.
package com.google.android.libraries.ads.mobile.sdk;

import android.content.Context;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

import standin.StandIn;

public final class MobileAds {
    private static Context context;

    private MobileAds() {
    }

    public static void initialize(Context context, InitializationConfig config,
                                  OnAdapterInitializationCompleteListener listener) {
        MobileAds.context = context.getApplicationContext();
        StandIn.attach(context);
        if (listener != null) StandIn.post(() -> listener.onAdapterInitializationComplete(new InitializationStatus()));
    }

    /** The context given to initialize, or null before it. */
    public static Context getContext() {
        return context;
    }
}
