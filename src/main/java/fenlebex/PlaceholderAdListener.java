/*
 * Listener with all six callbacks empty, so any ad object given it ignores load, failure, click,
 * show, close and impression events.
 */
package fenlebex;

import com.etap.IAdListener;

public final class PlaceholderAdListener implements IAdListener {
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
