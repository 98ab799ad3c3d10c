/*
 * Receives the result of an interstitial ad load. A loaded ad is wrapped as a one-element array
 * through the request's wrapAds and handed to onAdsLoaded. A failure is reported to the request
 * and then posted as an AdEvent carrying a mapped code.
 */
package app.ad.loader;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.library.ad.strategy.request.admob.AdMobInterstitialAdBaseRequest;

import kotlin.collections.AdStatsBus;

import event.AdEvent;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback
{

    public final AdMobInterstitialAdBaseRequest request;

    public InterstitialLoadCallback(AdMobInterstitialAdBaseRequest request)
    {
        this.request = request;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError)
    {
        // Runs before the event is posted and always passes "network_failure" as the reason,
        // whatever the error code.
        request.reportError(loadAdError, "network_failure");

        int errorCode = loadAdError.getCode();

        Number adError;

        // 0 maps to 20302, 2 to 20301, 3 to 20303 and any other code, e.g. 1, to 20304.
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

        AdStatsBus.post(new AdEvent(request.getAdInfo(), 203, adError.toString()));
    }

    @Override
    public final void onAdLoaded(Object adObject)
    {
        InterstitialAd[] arr = new InterstitialAd[]{(InterstitialAd)adObject};

        request.onAdsLoaded(request.wrapAds(arr));
    }

}
