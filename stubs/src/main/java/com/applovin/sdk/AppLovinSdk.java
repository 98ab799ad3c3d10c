// Stand-in for AppLovin's AppLovinSdk: initialize completes at once (nothing to fetch) and reports it to the listener.
package com.applovin.sdk;

import android.content.Context;

import standin.StandIn;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        StandIn.attach(context);
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    /**
     * The configuration is ignored in this stub and initialization always succeeds, whereas
     * AppLovin's initialize starts the SDK with the configuration's SDK key.
     */
    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        StandIn.post(() -> {
            initialized = true;
            if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
