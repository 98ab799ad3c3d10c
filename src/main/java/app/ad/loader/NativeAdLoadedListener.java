/*
 * Passes each native ad loaded for AdLoaderRunnable to that runnable's request, wrapped as a
 * one-element array through wrapAds and then delivered by onAdsLoaded.
 */
package app.ad.loader;

import com.google.android.gms.ads.nativead.NativeAd;
import com.library.ad.core.BaseAd;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener
{
    public final AdLoaderRunnable owner;

    public NativeAdLoadedListener(AdLoaderRunnable runnable)
    {
        owner = runnable;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad)
    {
        BaseAd baseAd = owner.request;
        baseAd.onAdsLoaded(baseAd.wrapAds(new NativeAd[]{ad}));
    }
}
