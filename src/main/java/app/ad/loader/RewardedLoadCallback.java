/*
 * Forwards the result of a rewarded ad load to its AdMobVideoBaseRequest. The loaded object is
 * cast to RewardedAd and given to the request's onAdLoaded, and a failure's LoadAdError goes to
 * its onAdFailedToLoad.
 */
package app.ad.loader;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.library.ad.strategy.request.admob.AdMobVideoBaseRequest;

public final class RewardedLoadCallback extends RewardedAdLoadCallback
{

    public final AdMobVideoBaseRequest request;

    public RewardedLoadCallback(AdMobVideoBaseRequest request) {
        this.request = request;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError)
    {
        // The error is passed through unchanged, with no code mapping or AdEvent posted here.
        request.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdLoaded(Object adObject) {
        RewardedAd ad = (RewardedAd)adObject;
        request.onAdLoaded(ad);
    }
}
