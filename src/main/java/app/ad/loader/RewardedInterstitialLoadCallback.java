/*
 * Receives the result of a rewarded interstitial ad load. A loaded ad is wrapped as a one-element
 * array through the request's wrapAds and handed to onAdsLoaded; a failure posts an AdEvent whose
 * code is mapped from the LoadAdError code.
 */
package app.ad.loader;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.library.ad.strategy.request.admob.AdmobRewardInterstitalRequest;

import kotlin.collections.AdStatsBus;

import event.AdEvent;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback
{

    public final AdmobRewardInterstitalRequest request;

    public RewardedInterstitialLoadCallback(AdmobRewardInterstitalRequest request)
    {
        this.request = request;
    }

    // Rewarded Interstitial
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError)
    {
        // Unlike the interstitial callback, this one calls no reportError. Only the mapped
        // an AdEvent is posted, and the request is not called.
        int errorCode = loadAdError.getCode();

        Number adError;

        // 0 maps to 20302, 2 to 20301, 3 to 20303, and any other code, for example 1, to 20304.
        if (errorCode != 0)
        {
            if (errorCode != 2)
            {
                if (errorCode != 3)
                {
                    adError = 20304;
                }
                else
                {
                    adError = 20303;
                }
            }
            else
            {
                adError = 20301;
            }
        }
        else
        {
            adError = 20302;
        }

        // The event carries the request's ad info, 203 and the mapped number as its decimal
        // string, such as "20301" for code 2.
        AdStatsBus.post(new AdEvent(request.getAdInfo(), 203, adError.toString()));
    }

    @Override
    public final void onAdLoaded(Object adObject)
    {
        RewardedInterstitialAd[] arr = new RewardedInterstitialAd[]{(RewardedInterstitialAd)adObject};

        request.onAdsLoaded(request.wrapAds(arr));
    }
}
