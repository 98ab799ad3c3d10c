// Stand-in for AdMob's NativeAd: a placeholder ad's texts; its impression and clicks go to the AdLoader's AdListener.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

public final class NativeAd {
    private final AdListener events;
    private boolean impressionRecorded;

    public NativeAd(AdListener events) {
        this.events = events;
    }

    /**
     * These texts are fixed in this stub, while AdMob returns the served ad's own headline, body
     * and call to action.
     */
    public String getHeadline() {
        return "Ad · AdMob native";
    }

    public String getBody() {
        return "A placeholder ad from the AdMob stand-in.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public void destroy() {
    }

    void recordImpression() {
        if (impressionRecorded || events == null) return;
        impressionRecorded = true;
        events.onAdImpression();
    }

    void performClick() {
        if (events == null) return;
        events.onAdClicked();
        events.onAdOpened();
        events.onAdClosed();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
