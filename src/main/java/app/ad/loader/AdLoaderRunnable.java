/*
 * Builds and starts a native ad load for the request's unit id when run, using the context from
 * ActivityHolder. NativeAdLoadedListener gets this runnable and passes loaded ads to its request,
 * and a jg built from this runnable is set as the ad listener.
 */
package app.ad.loader;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.jg;
import com.library.ad.strategy.request.admob.AdMobUnifiedNativeBaseRequest;

import p6.ActivityHolder;

public final class AdLoaderRunnable implements Runnable
{
    public final AdMobUnifiedNativeBaseRequest request;

    public AdLoaderRunnable(AdMobUnifiedNativeBaseRequest request)
    {
        this.request = request;
    }

    @Override
    public final void run()
    {
        AdLoader.Builder builder = new AdLoader.Builder(ActivityHolder.getContext(), request.getUnitId());
        builder.forNativeAd(new NativeAdLoadedListener(this));
        AdLoader adLoader = builder.withAdListener(new jg(this, 2)).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
