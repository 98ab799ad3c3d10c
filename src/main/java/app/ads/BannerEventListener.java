/*
 * Banner ad listener that receives load, load failure, impression, click and expiry events and
 * ignores every one of them, since each override has an empty body and nothing reacts to them.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

public final class BannerEventListener implements BannerView.EventListener {
    @Override
    public void onAdLoaded(@NonNull BannerView bannerView) {
    }

    @Override
    public void onAdFailedToLoad(@NonNull BannerView bannerView, @NonNull BannerError bannerError) {
    }

    @Override
    public void onAdImpression(@NonNull BannerView bannerView) {
    }

    @Override
    public void onAdClicked(@NonNull BannerView bannerView) {
    }

    @Override
    public void onAdTTLExpired(@NonNull BannerView bannerView) {
    }
}
