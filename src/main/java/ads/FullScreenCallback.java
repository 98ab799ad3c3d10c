/*
 * Bridges Google full-screen content callbacks to the event router of the holder that showed the
 * ad. The kind decides how the holder field is cast: 0 to InterstitialHolder, 1 to AppOpenHolder,
 * and otherwise to RewardedInterstitialHolder. The exception is onAdClicked, which matches only 2
 * for that cast. Show events for kinds 0 and 1 also store the current elapsedRealtime under a
 * per-place key in SharedPre.
 */
package ads;

import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.library.ad.utils.SharedPre;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final adholder.FullScreenHolderBase holder;
    /**
     * Chooses the holder's type and which events reach the router; each callback switches on it
     * separately.
     */
    public final int kind;

    public FullScreenCallback(adholder.FullScreenHolderBase holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Kind 1 (app open) clicks are not routed; they go to the superclass method along with unknown
     * kinds.
     */
    @Override public void onAdClicked() {
        switch (kind) {
            case 0: {
                ((InterstitialHolder) holder).eventRouter.onClick(((InterstitialHolder) holder).adInfo, 0);
                break;
            }
            case 2: {
                ((RewardedInterstitialHolder) holder).eventRouter.onClick(((RewardedInterstitialHolder) holder).adInfo, 0);
                break;
            }
            default: {
                super.onAdClicked();
            }
        }
    }

    @Override public void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                ((InterstitialHolder) holder).eventRouter.onClose(((InterstitialHolder) holder).adInfo, 0);
                break;
            }
            case 1: {
                ((AppOpenHolder) holder).eventRouter.onClose(((AppOpenHolder) holder).adInfo, 0);
                break;
            }
            // Covers kind 2 and any unknown kind. The holder's ad reference is cleared before the
            // close is reported, so a dismissed rewarded interstitial is not kept.
            default: {
                ((RewardedInterstitialHolder) holder).ad = null;
                ((RewardedInterstitialHolder) holder).eventRouter.onClose(((RewardedInterstitialHolder) holder).adInfo, 0);
                break;
            }
        }
    }

    /**
     * Any kind other than 0 or 1 is handled as a rewarded interstitial.
     */
    @Override public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0: {
                ((InterstitialHolder) holder).eventRouter.onShowFailed(((InterstitialHolder) holder).adInfo);
                break;
            }
            case 1: {
                ((AppOpenHolder) holder).eventRouter.onShowFailed(((AppOpenHolder) holder).adInfo);
                break;
            }
            default: {
                ((RewardedInterstitialHolder) holder).eventRouter.onShowFailed(((RewardedInterstitialHolder) holder).adInfo);
                break;
            }
        }
    }

    /**
     * Only kind 0 reports impressions; every other kind defers to the superclass.
     */
    @Override public void onAdImpression() {
        switch (kind) {
            case 0: {
                ((InterstitialHolder) holder).eventRouter.onImpression(((InterstitialHolder) holder).adInfo);
                break;
            }
            default:
                super.onAdImpression();
                break;
        }
    }

    /**
     * Saves the show time under "key_place_frequency_" plus the place id; place 7, for example,
     * gives key_place_frequency_7. elapsedRealtime makes the value time since boot, not wall-clock
     * time.
     */
    @Override public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0: {
                SharedPre.instance().saveLong("key_place_frequency_" + ((InterstitialHolder) holder).adInfo.getPlaceId(),
                        SystemClock.elapsedRealtime());
                ((InterstitialHolder) holder).eventRouter.onShow(((InterstitialHolder) holder).adInfo, 0);
                break;
            }
            case 1: {
                // Without adInfo there is no place id, so nothing is recorded, reported or marked
                // shown.
                if (((AppOpenHolder) holder).adInfo == null) {
                    break;
                }
                // Kind 1 records the same frequency timestamp as interstitials and also calls
                // onShown on the holder.
                SharedPre.instance().
                        saveLong("key_place_frequency_" + ((AppOpenHolder) holder).adInfo.getPlaceId(),
                                SystemClock.elapsedRealtime());
                ((AppOpenHolder) holder).eventRouter.onShow(((AppOpenHolder) holder).adInfo, 0);
                ((AppOpenHolder) holder).onShown();
                break;
            }
            // Rewarded interstitials report the show without writing a frequency timestamp.
            default: {
                ((RewardedInterstitialHolder) holder).eventRouter.onShow(((RewardedInterstitialHolder) holder).adInfo, 0);
                break;
            }
        }
    }
}
