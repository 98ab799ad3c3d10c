/*
 * Shows the first cached rewarded ad from an AdFrequencyRecord, hiding the given parent container
 * first. kind picks the SDK: a Google RewardedAd (0), an AppLovin MaxRewardedAd (1), or a
 * PAGRewardedAd (2 and any other value). Each ad gets its own listener bound to this holder.
 */
package ads;

import core.ActivityHolder;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.library.ad.core.AdFrequencyRecord;
import com.library.ad.core.AdItem;

public final class RewardedHolder extends adholder.FullScreenHolderBase {
    public final int kind;

    public RewardedHolder(AdItem info, int kind) {
        super(info);
        this.kind = kind;
    }

    /**
     * Returns false for a missing or empty cache, or when kind 0 or 1 finds no current activity.
     * Otherwise it returns true, even if the Max ad was not ready or the PAG ad found no activity
     * and nothing was shown.
     */
    @Override public boolean show(ViewGroup parent, AdFrequencyRecord cache) {
        if (cache == null || cache.timestamps == null || cache.timestamps.size() == 0) {
            return false;
        }
        if (parent != null) {
            // The parent is hidden before any check on the ad, so it stays hidden even when show
            // later returns false.
            parent.setVisibility(View.GONE);
        }
        // Element 0 of timestamps is cast to the SDK ad type, so the list must hold ad objects.
        Object ad = cache.timestamps.get(0);
        switch (kind) {
            case 0: {
                RewardedAd rewardedAd = (RewardedAd) ad;
                if (ActivityHolder.getActivity() == null) {
                    return false;
                }
                // The reward listener is an ObjectWrapper bound to this holder with type 11.
                rewardedAd.show(ActivityHolder.getActivity(), new app.versioning.ObjectWrapper(this, 11));
                break;
            }
            case 1: {
                MaxRewardedAd rewardedAd = (MaxRewardedAd) ad;
                if (ActivityHolder.getActivity() == null) {
                    return false;
                }
                // An unready Max ad is skipped without notice; its listener is set only right
                // before showAd.
                if (rewardedAd.isReady()) {
                    rewardedAd.setListener(new adlistener.RewardAdListener(this));
                    rewardedAd.showAd();
                }
                break;
            }
            default:
            // default falls into case 2, so any kind other than 0 or 1 is handled as a
            // PAGRewardedAd.
            case 2: {
                PAGRewardedAd rewardedAd = (PAGRewardedAd) ad;
                // The listener is attached before the activity check, so it stays set even when
                // show is skipped.
                rewardedAd.setAdInteractionListener(new ui.reminder.AppEventDispatcher(this));
                if (ActivityHolder.getActivity() != null) {
                    rewardedAd.show(ActivityHolder.getActivity());
                }
                break;
            }
        }
        return true;
    }

}
