/*
 * Passes the outcome of a PAG interstitial load back to its TTAdInstersitialRequest. A loaded ad
 * is cast to PAGInterstitialAd, wrapped in a one-element array by the request and reported as
 * loaded. An error reports failure with the SDK message and the "network_failure" tag.
 */
package app.ads.loaders;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.library.ad.core.BaseAd;
import com.library.ad.strategy.request.ttad.TTAdInstersitialRequest;

public final class InterstitialAdLoadListener implements PAGInterstitialAdLoadListener {
    public final TTAdInstersitialRequest request;

    public InterstitialAdLoadListener(TTAdInstersitialRequest request) {
        this.request = request;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        Object[] adHolder = new Object[]{(PAGInterstitialAd) ad};
        BaseAd handler = request;
        handler.notifyLoaded(handler.wrapAds(adHolder));
    }

    @Override
    public final void onError(int code, String errMsg) {
        // The int code is not passed on, so callers see only the message text.
        request.notifyFailed(errMsg, "network_failure");
    }
}
