/*
 * Bridges Facebook native ad callbacks to the ad library's request object, casting it by variant:
 * 0 means a FacebookNativeAdBaseRequest, and any other value means a
 * FacebookNativeTemplateBaseRequest. Clicks are forwarded to the request's inner event listener. A
 * load reports a network success with the request's own ad wrapped in a one-element array. An
 * error reports a network failure and then passes the error to the request's handler for that
 * variant.
 */
package app.ads.listener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.library.ad.core.BaseAd;
import com.library.ad.strategy.request.facebook.FacebookNativeAdBaseRequest;
import com.library.ad.strategy.request.facebook.FacebookNativeTemplateBaseRequest;

public final class FacebookNativeAdListener implements NativeAdListener {
    /**
     * Each callback casts this field according to variant, so the object passed in must be of the
     * type that variant selects.
     */
    public final BaseAd request;
    public final int variant;

    public FacebookNativeAdListener(final BaseAd request, final int variant) {
        this.variant = variant;
        this.request = request;
    }

    /**
     * These private no-op hooks are not called anywhere in this class.
     */
    private final void onAdDestroyed(final Ad ad){
    }
    private final void onAdExpired(final Ad ad){
    }
    private final void onAdHidden(final Ad ad) {
    }
    private final void onAdShown(final Ad ad) {
    }


    /**
     * An event is sent only when the inner listener is set, and both branches pass the same
     * trailing 0.
     */
    public final void onAdClicked(final Ad ad) {
        switch (variant){
            case 0:{
                final FacebookNativeAdBaseRequest request = (FacebookNativeAdBaseRequest) this.request;
                if(request.getInnerAdEventListener() != null){
                    request.getInnerAdEventListener().onAdClick(request.getAdInfo(), 0);
                }
                break;
            }
            default:{
                final FacebookNativeTemplateBaseRequest request = (FacebookNativeTemplateBaseRequest) this.request;
                if(request.getInnerAdEventListener() != null){
                    request.getInnerAdEventListener().onAdClick(request.getAdInfo(), 0);
                }
                break;
            }
        }
    }

    /**
     * The ad wrapped here is the request's nativeAd or templateAd field, not the ad argument, so
     * that field must already hold the loaded ad.
     */
    public final void onAdLoaded(final Ad ad) {
        switch (variant){
            case 0:{
                final FacebookNativeAdBaseRequest obj = (FacebookNativeAdBaseRequest) this.request;
                obj.reportResult("network_success", obj.getAdResult(), obj.wrapAds(new NativeAd[]{obj.nativeAd}));
                break;
            }

            default:{
                final FacebookNativeTemplateBaseRequest obj = (FacebookNativeTemplateBaseRequest) this.request;
                obj.reportResult("network_success", obj.getAdResult(), obj.wrapAds(new Ad[]{(Ad) obj.templateAd}));
                break;
            }
        }

    }

    /**
     * Both branches report the same failure key with the SDK's message; only the follow-up
     * differs: handleAdError for variant 0 and handleTemplateError for the rest.
     */
    public final void onError(final Ad ad, final AdError adError) {
        String errorMessage;
        switch (variant){
            case 0:{
                errorMessage = adError.getErrorMessage();
                final FacebookNativeAdBaseRequest request = (FacebookNativeAdBaseRequest) this.request;
                request.reportFailure(errorMessage, "network_failure");
                request.handleAdError(adError);
                break;
            }

            default:{
                errorMessage = adError.getErrorMessage();
                final FacebookNativeTemplateBaseRequest request = (FacebookNativeTemplateBaseRequest) this.request;
                request.reportFailure(errorMessage, "network_failure");
                request.handleTemplateError(adError);
            }
        }


    }

    /**
     * Impressions and media downloads are ignored.
     */
    public final void onLoggingImpression(final Ad ad){
    }
    public final void onMediaDownloaded(final Ad ad){
    }
}
