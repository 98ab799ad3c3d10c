/*
 * Passes a MAX native ad's load result and its clicks on to the ApplovinNativeRequest that started
 * the load.
 */
package listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.library.ad.strategy.request.applovin.ApplovinNativeRequest;

/**
 * Answers a MAX native load to its request: the filled MaxNativeAdView on success.
 */
public final class NativeAdListener extends MaxNativeAdListener {
    public final ApplovinNativeRequest request;

    public NativeAdListener(ApplovinNativeRequest request) {
        this.request = request;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // The MaxAd is stored before notifyLoaded, so anything reached by that call can already
        // read nativeAd.
        request.nativeAd = ad;
        request.notifyLoaded(request.wrapAds(nativeAdView));
    }

    @Override
    public void onNativeAdLoadFailed(String unitId, MaxError error) {
        // Every load failure is reported with the reason "network_failure", whatever the MaxError
        // holds.
        request.notifyLoadFailed(error, "network_failure");
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        // A click is dropped when the request has no inner event listener.
        if (request.getInnerAdEventListener() != null) {
            request.getInnerAdEventListener().onAdClick(request.getAdInfo(), 0);
        }
    }
}
