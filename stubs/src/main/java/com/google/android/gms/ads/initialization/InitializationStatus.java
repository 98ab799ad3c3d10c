// Stand-in for AdMob's InitializationStatus, handed to OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
