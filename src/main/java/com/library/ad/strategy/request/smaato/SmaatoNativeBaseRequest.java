/*
 * Turns Smaato native ad callbacks into the load results and ad events of BaseAd, under the "SMA"
 * tag. A successful load hands the renderer to toAdResults and then to onLoadSuccess. A failed
 * load reports the error's text with the reason "network_failure". Clicks, impressions and TTL
 * expiry are passed to the inner event listener along with this ad's info.
 */
package com.library.ad.strategy.request.smaato;

import androidx.annotation.NonNull;

import com.library.ad.core.BaseAd;
import com.smaato.sdk.nativead.NativeAd;
import com.smaato.sdk.nativead.NativeAdError;
import com.smaato.sdk.nativead.NativeAdRenderer;

public class SmaatoNativeBaseRequest extends BaseAd implements NativeAd.Listener {

    public SmaatoNativeBaseRequest(@NonNull String adUnitId) {
        super("SMA", adUnitId);
    }

    @Override
    public final boolean performLoad(int timeout) {
        return false;
    }

    @Override
    public void onAdLoaded(@NonNull NativeAd nativeAd, @NonNull NativeAdRenderer nativeAdRenderer) {
        // The renderer, not the NativeAd, is wrapped in a one-element array and becomes the load
        // result.
        onLoadSuccess(toAdResults(new NativeAdRenderer[]{nativeAdRenderer}));
    }

    @Override
    public void onAdClicked(@NonNull NativeAd nativeAd) {
        // The inner listener is optional, and an event that arrives while none is set is dropped.
        if (getInnerAdEventListener() != null) {
            getInnerAdEventListener().onAdClicked(getAdInfo(), 0);
        }
    }

    @Override
    public void onAdImpressed(@NonNull NativeAd nativeAd) {
        if (getInnerAdEventListener() != null) {
            getInnerAdEventListener().onAdImpression(getAdInfo(), 0);
        }
    }

    @Override
    public void onTtlExpired(@NonNull NativeAd nativeAd) {
        if (getInnerAdEventListener() != null) {
            getInnerAdEventListener().onAdExpired(getAdInfo());
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull NativeAd nativeAd, @NonNull NativeAdError nativeAdError) {
        onLoadFailed(nativeAdError.toString(), "network_failure");
    }
}
