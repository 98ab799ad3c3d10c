// Stand-in for Play services' GoogleApiAvailability (play-services-base, not served): d_3 is the instance; c(context, minVersion) answers SUCCESS, as the stand-in ad SDKs it guards need no Play services.
package com.google.android.gms.common;

import android.content.Context;

public final class GoogleApiAvailability {
    public static final GoogleApiAvailability d_3 = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    /** isGooglePlayServicesAvailable(context, minApkVersion) */
    public int c(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
