/*
 * Shows a loaded interstitial, either a Google InterstitialAd (kind 0) or a com.facebook.ads
 * InterstitialAd (any other kind), and keeps the ad in the public ad field. Google ads get a kind
 * 0 FullScreenCallback, which routes their click, close, failure, impression and show events to
 * this holder.
 */
package ads;

import core.ActivityHolder;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.library.ad.core.AdItem;
import com.library.ad.utils.PhoneUtil;

public final class InterstitialHolder extends adholder.AdViewHolderBase {
    public Object ad;
    public final int kind;

    public InterstitialHolder(AdItem info, int kind) {
        super(info, 1);
        this.kind = kind;
    }

    @Override
    public final boolean showInterstitial(Object ad) {
        switch (kind) {
            case 0: {
                // The ad is stored before the activity check, so it is kept even when showing is
                // refused.
                this.ad = (InterstitialAd) ad;
                // Returns false without attaching a callback, so nothing is shown.
                if (ActivityHolder.getActivity() == null) {
                    return false;
                }
                ((InterstitialAd) this.ad).setFullScreenContentCallback(new FullScreenCallback(this, 0));
                ((InterstitialAd) this.ad).show(ActivityHolder.getActivity());
                return true;
            }
            default: {
                // This branch needs no activity and returns true after show().
                this.ad = (com.facebook.ads.InterstitialAd) ad;
                InterstitialAdListener mListener = (InterstitialAdListener) PhoneUtil.getFieldByType(this.ad,
                        InterstitialAdListener.class);
                ((com.facebook.ads.InterstitialAd) this.ad).show();
                return true;
            }
        }


    }

}
