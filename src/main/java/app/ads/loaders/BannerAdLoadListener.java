/*
 * Passes the outcome of a PAG banner load back to its TTAdBannerRequest. A loaded ad is cast to
 * PAGBannerAd, put in a one-element array, wrapped by the request and reported as loaded. An error
 * reports failure with the SDK message and the "network_failure" tag.
 */
package app.ads.loaders;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.library.ad.core.BaseAd;
import com.library.ad.strategy.request.ttad.TTAdBannerRequest;

public final class BannerAdLoadListener implements PAGBannerAdLoadListener {
    public final TTAdBannerRequest request;

    public BannerAdLoadListener(TTAdBannerRequest request) {
        this.request = request;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        Object[] adHolder = new Object[]{(PAGBannerAd) ad};
        BaseAd handler = request;
        handler.notifyLoaded(handler.wrapAds(adHolder));
    }

    @Override
    public final void onError(int code, String errMsg) {
        // Only the message is forwarded, so the numeric error code is dropped here.
        request.notifyFailed(errMsg, "network_failure");
    }
}
