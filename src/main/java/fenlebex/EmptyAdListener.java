/*
 * Ad listener with every callback empty. BannerAdBinder uses it so the banner's events are
 * ignored.
 */
package fenlebex;

import com.etap.IAdListener;

public final class EmptyAdListener implements IAdListener {
    @Override
    public void onAdLoaded(Object obj) {

    }

    @Override
    public void onAdFailedToLoad(int error) {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdShowed() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdImpression() {

    }
}
