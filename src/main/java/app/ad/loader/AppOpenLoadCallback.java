/*
 * Receives the result of one app open ad load for its AdMobOpenBaseRequest. A success stores the
 * ad and its load time on the request, then calls the request's onAdLoaded. A failure maps the SDK
 * error code to a reporting code and posts it as an AdEvent unless the request sets
 * skipFailureReport. It then always passes the error text to the request's onAdFailedToLoad.
 */
package app.ad.loader;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.library.ad.strategy.request.admob.AdMobOpenBaseRequest;

import java.util.Date;
import java.util.concurrent.ExecutorService;

import kotlin.collections.AdStatsBus;

import p6.AdManager;
import event.AdEvent;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback
{
    public final AdMobOpenBaseRequest request;

    public AppOpenLoadCallback(AdMobOpenBaseRequest request)
    {
        this.request = request;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
        // The code comes from loadAdError itself, as in the other load callbacks: a failed load
        // has no loaded adapter to take it from.
        int code = loadAdError.getCode();

        // Whole seconds since requestStartTime, truncated by integer division: 4999 ms gives 4,
        // and anything from 5000 to 5999 ms gives 5.
        long timeInSec = (System.currentTimeMillis() - request.requestStartTime) / 1000;

        if (timeInSec < 5)
        {

        }
        else if (timeInSec == 5)
        {

        }
        else
        {

        }

        if (code != 2)
        {
            if (4 == request.getPriority())
            {
                ExecutorService executor = AdManager.executor;
            }
            else if (2 == request.getPriority())
            {
                ExecutorService executor = AdManager.executor;
            }
            else if (1 == request.getPriority())
            {
                ExecutorService executor = AdManager.executor;
            }
        }
        else if (4 == request.getPriority())
        {
            ExecutorService executor = AdManager.executor;
        }
        else if (2 == request.getPriority())
        {
            ExecutorService executor = AdManager.executor;
        }
        else if (1 == request.getPriority())
        {
            ExecutorService executor = AdManager.executor;
        }

        if (!request.skipFailureReport)
        {
            Number error;

            // Code 0 becomes 20302, 2 becomes 20301, 3 becomes 20303, and any other code, such as
            // 1, becomes 20304.
            switch (code)
            {
                case 0:
                    error = 20302;
                    break;

                case 2:
                    error = 20301;
                    break;

                case 3:
                    error = 20303;
                    break;

                default:
                    error = 20304;
            }

            // Posted with the request's ad info, 203 and the mapped code as a decimal string, e.g.
            // "20303" for code 3.
            AdStatsBus.post(new AdEvent(request.getAdInfo(), 203, error.toString()));
        }

        // Runs whether or not the event was posted, and passes the whole LoadAdError as toString
        // text rather than only its code.
        request.onAdFailedToLoad(loadAdError.toString());
    }

    @Override
    public void onAdLoaded(Object adObject)
    {
        AppOpenAd ad = (AppOpenAd)adObject;
        // Set before onAdLoaded is called so the request already holds the ad and its load time
        // when notified.
        request.appOpenAd = ad;
        request.loadTime = new Date().getTime();

        long timeInSec = (System.currentTimeMillis() - request.requestStartTime) / 1000;

        if (timeInSec < 5)
        {

        }
        else if (timeInSec == 5)
        {

        }
        else
        {

        }

        if (4 == request.getPriority())
        {
            ExecutorService executor = AdManager.executor;
        }
        else if (2 == request.getPriority())
        {
            ExecutorService executor = AdManager.executor;
        }
        else if (1 == request.getPriority())
        {
            ExecutorService executor = AdManager.executor;
        }

        request.onAdLoaded();
    }
}
