package app.adcallback;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Stubs the `onSdkInitialized` slot of the requested
 * `com.applovin.sdk.AppLovinSdk.SdkInitializationListener` interface with a
 * no-op body.
 */
public final class EmptySdkInitListener implements AppLovinSdk.SdkInitializationListener {
    /**
     * The configuration is ignored, and initialization starts no further work here.
     */
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration it) {}
}
