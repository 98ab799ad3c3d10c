/*
 * Shows the first cached Google rewarded interstitial ad after hiding the parent and checking
 * Google Play services availability. The ad is stored in the public ad field, which the kind 2
 * FullScreenCallback clears on dismissal. A MultiTypeHandler of type 8 is passed as the reward
 * listener.
 */
package ads;

import core.ActivityHolder;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.library.ad.core.AdFrequencyRecord;
import com.library.ad.core.AdItem;

import app.core.MultiTypeHandler;

public final class RewardedInterstitialHolder extends adholder.FullScreenHolderBase {
    /**
     * Set on each show attempt from the cache, and nulled by FullScreenCallback when the ad is
     * dismissed.
     */
    public RewardedInterstitialAd ad;

    /**
     * Returns false for an empty cache, a missing activity or a non-SUCCESS availability result;
     * in the last two cases the parent has already been hidden.
     */
    @Override public boolean show(ViewGroup parent, AdFrequencyRecord cache) {
        if (cache == null || cache.timestamps == null || cache.timestamps.size() == 0) {
            return false;
        }
        if (parent != null) {
            parent.setVisibility(View.GONE);
        }
        // Assigned before the activity check, so the field holds the ad even when nothing is
        // shown.
        ad = (RewardedInterstitialAd) cache.timestamps.get(0);
        if (ActivityHolder.getActivity() == null) {
            return false;
        }
        // Only a ConnectionResult.SUCCESS result lets the ad show; any other result returns false
        // with the ad unshown.
        if (GoogleApiAvailability.d_3.c(ActivityHolder.getActivity(), GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) ==
                ConnectionResult.SUCCESS) {
            // The callback is set before show() so the showed and dismissed events reach this
            // holder.
            ad.setFullScreenContentCallback(new FullScreenCallback(this, 2));
            ad.show(ActivityHolder.getActivity(), new MultiTypeHandler(this, 8));
        } else {
            return false;
        }
        return true;
    }

    public RewardedInterstitialHolder(AdItem info) {
        super(info);
    }
}
