package x8;

import com.google.android.gms.ads.MobileAds;

import p6.ActivityHolder;

/**
 * Starts the AdMob SDK the library's AdMob requests load through, with the library's context (the
 * ad init task).
 */
public final class SdkInitHelper {
    public static void initialize() {
        MobileAds.initialize(ActivityHolder.getContext(), null);
    }
}
