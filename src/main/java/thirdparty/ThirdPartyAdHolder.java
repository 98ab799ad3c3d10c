/*
 * Shows the record's first loaded interstitial over the current activity: a MaxInterstitialAd when
 * kind is 0, otherwise a PAGInterstitialAd. show returns true once the ad has been asked to show.
 * Show, click and close arrive later through the listener attached here and are forwarded to
 * eventRouter. The place's show time is saved and onShown runs at display, not at the call to
 * show.
 */
package thirdparty;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.library.ad.core.AdFrequencyRecord;
import com.library.ad.core.AdItem;
import com.library.ad.utils.SharedPre;

import adshow.ShowTracker;
import p6.ActivityHolder;

/**
 * Shows an interstitial of a third-party network: kind 0 a MAX interstitial, 1 a Pangle one. It
 * listens to the ad while it shows, records the place's show time and reports show, click and
 * close.
 */
public final class ThirdPartyAdHolder extends ShowTracker {
    public final int kind;

    public ThirdPartyAdHolder(AdItem item, int kind) {
        super(item);
        this.kind = kind;
    }

    @Override
    public boolean show(ViewGroup container, AdFrequencyRecord record) {
        // The loaded ad object is the first entry of record.timestamps; a missing or empty list
        // means there is nothing to show.
        if (record == null || record.timestamps == null || record.timestamps.isEmpty()) return false;
        Activity activity = ActivityHolder.getActivity();
        // Both kinds return false when no activity is current, although only the Pangle call
        // passes the activity.
        if (activity == null) return false;
        Object ad = record.timestamps.get(0);
        if (kind == 0) {
            MaxInterstitialAd interstitial = (MaxInterstitialAd) ad;
            // A MAX interstitial that is not ready returns false before any listener is set.
            if (!interstitial.isReady()) return false;
            interstitial.setListener(new MaxAdListener() {
                @Override public void onAdLoaded(MaxAd maxAd) { }
                @Override public void onAdLoadFailed(String unitId, MaxError error) { }
                @Override public void onAdDisplayed(MaxAd maxAd) { onDisplayed(); }
                @Override public void onAdHidden(MaxAd maxAd) { eventRouter.onClose(adInfo, 0); }
                @Override public void onAdClicked(MaxAd maxAd) { eventRouter.onClick(adInfo, 0); }
                // A failed display reports onShowFailed and saves no show time.
                @Override public void onAdDisplayFailed(MaxAd maxAd, MaxError error) { eventRouter.onShowFailed(adInfo); }
            });
            interstitial.showAd();
        } else {
            PAGInterstitialAd interstitial = (PAGInterstitialAd) ad;
            interstitial.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                @Override public void onAdShowed() { onDisplayed(); }
                @Override public void onAdClicked() { eventRouter.onClick(adInfo, 0); }
                @Override public void onAdDismissed() { eventRouter.onClose(adInfo, 0); }
            });
            interstitial.show(activity);
        }
        return true;
    }

    private void onDisplayed() {
        // elapsedRealtime counts from boot, so the saved time is comparable only within the same
        // boot; for place "home" the key is "key_place_frequency_home".
        SharedPre.instance().saveLong("key_place_frequency_" + adInfo.getPlaceId(), SystemClock.elapsedRealtime());
        eventRouter.onShow(adInfo, 0);
        onShown();
    }
}
