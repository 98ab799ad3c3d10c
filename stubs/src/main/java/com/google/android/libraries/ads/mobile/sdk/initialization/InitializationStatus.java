// Stand-in for AdMob next-gen InitializationStatus, handed to OnAdapterInitializationCompleteListener.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public final class InitializationStatus {
}
