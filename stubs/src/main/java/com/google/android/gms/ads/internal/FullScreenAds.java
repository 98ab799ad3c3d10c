// Stand-in support for AdMob's full-screen formats: shows the placeholder and reports it through FullScreenContentCallback.
package com.google.android.gms.ads.internal;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import standin.StandIn;

public final class FullScreenAds {
    private FullScreenAds() {
    }

    /**
     * Shows the placeholder once; shown reports showed and impression, a tap a click, Close runs beforeDismiss (the
     * reward, if any) and reports dismissed. A second show, or an activity that cannot show it, reports a failure.
     */
    public static void show(Activity activity, String label, boolean alreadyShown, FullScreenContentCallback cb,
                            Runnable beforeDismiss) {
        boolean ok = !alreadyShown && StandIn.showFullScreen(activity, label, 0xFF2E7D32,
                () -> {
                    if (cb != null) {
                        cb.onAdShowedFullScreenContent();
                        cb.onAdImpression();
                    }
                },
                () -> {
                    if (cb != null) cb.onAdClicked();
                },
                () -> {
                    if (beforeDismiss != null) beforeDismiss.run();
                    if (cb != null) cb.onAdDismissedFullScreenContent();
                });
        if (!ok && cb != null) {
            String why = alreadyShown ? "The ad has already been shown." : "No activity to show the ad in.";
            StandIn.post(() -> cb.onAdFailedToShowFullScreenContent(new AdError(alreadyShown ? 1 : 0, why,
                    "com.google.android.gms.ads")));
        }
    }
}
