/*
 * Runnable that AppStateMonitor posts on each BaseActivity start (kind 0) and stop (any other
 * kind), so the GoogleAnalytics call runs from the handler after the lifecycle callback returns.
 */
package com.ralretia.wifi.util;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.internal.gtm.zzbu;

import java.util.ArrayList;

public final class AnalyticsTask implements Runnable {
    public final int kind;
    public final Activity activity;

    public AnalyticsTask(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.activity;
        // Both branches fetch the GoogleAnalytics instance from zzbu for this activity and skip
        // their call when h is true; kind 0 passes the activity, the other branch passes nothing.
        switch (kind) {
            case 0: {
                ArrayList arrayList = GoogleAnalytics.j;
                GoogleAnalytics analytics = zzbu.zzg(activity).zzc();
                if (!analytics.h) {
                    analytics.b(activity);
                }
                return;
            }
            default: {
                ArrayList arrayList = GoogleAnalytics.j;
                GoogleAnalytics analytics = zzbu.zzg(activity).zzc();
                if (!analytics.h) {
                    analytics.c();
                }
                return;
            }
        }
    }
}
