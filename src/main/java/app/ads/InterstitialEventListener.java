/*
 * Interstitial ad listener with seven overrides, covering load, load failure, shown, impression,
 * click, close and expiry. All of them have empty bodies, so every event is received and ignored.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialError;

public final class InterstitialEventListener implements EventListener {
    @Override
    public void onAdLoaded(@NonNull Interstitial interstitial) {
    }

    /**
     * Failures are dropped too; no error detail is logged or acted on here.
     */
    @Override
    public void onAdFailedToLoad(@NonNull Interstitial interstitial, @NonNull InterstitialError interstitialError) {
    }

    @Override
    public void onAdShown(@NonNull Interstitial interstitial) {
    }

    @Override
    public void onAdImpression(@NonNull Interstitial interstitial) {
    }

    @Override
    public void onAdClicked(@NonNull Interstitial interstitial) {
    }

    @Override
    public void onAdClosed(@NonNull Interstitial interstitial) {
    }

    @Override
    public void onAdTTLExpired(@NonNull Interstitial interstitial) {
    }
}
