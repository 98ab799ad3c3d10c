/*
 * Serves two kinds of native request with one PAG listener. The adType chosen at construction
 * decides how adLoader is cast and which notification it receives. Type 0 treats it as a
 * TTAdNativeRequest and reports a plain load, while any other value treats it as a
 * TTAdPrimitiveRequest and reports a "network_success" result. Both kinds report errors as
 * "network_failure".
 */
package app.ads.loaders;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.library.ad.core.BaseAd;
import com.library.ad.strategy.request.ttad.TTAdNativeRequest;
import com.library.ad.strategy.request.ttad.TTAdPrimitiveRequest;

public final class NativeAdLoadListener implements PAGNativeAdLoadListener {
    public final int adType;
    public final BaseAd adLoader;

    public NativeAdLoadListener(BaseAd adLoader, int adType) {
        this.adType = adType;
        this.adLoader = adLoader;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // adType and adLoader must agree: passing a TTAdNativeRequest with, say, adType 1 makes
        // the cast at the default branch throw ClassCastException.
        switch (adType) {
            case 0: {
                Object[] adHolder = new Object[]{(PAGNativeAd) ad};
                BaseAd handler = (TTAdNativeRequest) adLoader;
                handler.notifyLoaded(handler.wrapAds(adHolder));
                return;
            }
            default: {
                Object[] adHolder = new Object[]{(PAGNativeAd) ad};
                BaseAd handler = (TTAdPrimitiveRequest) adLoader;
                // Unlike case 0, the result path also hands over the request's current
                // getAdResult() value along with the wrapped one-element ad array.
                handler.notifyResult("network_success", handler.getAdResult(), handler.wrapAds(adHolder));
            }
        }
    }

    @Override
    public final void onError(int code, String errMsg) {
        // The same adType split decides the cast here, so a mismatched pair fails on errors as
        // well as on loads.
        switch (adType) {
            case 0:
                ((TTAdNativeRequest) adLoader).notifyFailed(errMsg, "network_failure");
                break;
            default:
                ((TTAdPrimitiveRequest) adLoader).notifyFailed(errMsg, "network_failure");
        }
    }
}
