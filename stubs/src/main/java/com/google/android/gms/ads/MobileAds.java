// Stand-in for AdMob's MobileAds: initialize completes at once (there are no adapters to start).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import standin.StandIn;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        StandIn.attach(context);
        if (listener != null) StandIn.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
