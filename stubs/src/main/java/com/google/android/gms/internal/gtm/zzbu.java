// Stand-in for Google Analytics v4's internal service holder zzbu, as the app reaches GoogleAnalytics through it: zzg(context).zzc().
package com.google.android.gms.internal.gtm;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;

public final class zzbu {
    private static final zzbu INSTANCE = new zzbu();

    private zzbu() {
    }

    public static zzbu zzg(Context context) {
        return INSTANCE;
    }

    public GoogleAnalytics zzc() {
        return GoogleAnalytics.getInstance();
    }
}
