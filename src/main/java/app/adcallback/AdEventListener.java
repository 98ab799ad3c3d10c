/*
 * Ad state listener whose callbacks do nothing. onSuccess, onFail and onStart read the kind code
 * and then discard it. The private hooks have empty bodies, and nothing in the class calls them.
 */
package app.adcallback;

import com.library.ad.core.AdInfo;
import com.library.ad.core.AdStateListener;

/**
 * Ad state listener that ignores every event; {@code kind} tells the
 * instances apart.
 */
public final class AdEventListener implements AdStateListener {
    /**
     * When ActionRunnable builds this listener, the value is 0 or 1, matching its action code.
     */
    public final int kind;

    public AdEventListener(int kind) {
        this.kind = kind;
    }

    private final void onAdOpened(AdInfo adInfo) {}

    private final void onAdDisplayed(AdInfo adInfo) {}

    private final void onAdHidden(AdInfo adInfo) {}

    private final void onAdLoadFailed(AdInfo adInfo) {}

    private final void onPause() {}

    private final void onResume() {}

    private final void onDestroy() {}

    private final void onCreateView() {}

    private final void onAdExpanded(AdInfo adInfo) {}

    private final void onAdCollapsed(AdInfo adInfo) {}

    private final void onAdRewarded(AdInfo adInfo) {}

    private final void onAdImpression(AdInfo adInfo) {}

    @Override
    public final void onSuccess(AdInfo adInfo) {
        int kind = this.kind;
    }

    @Override
    public final void onFail(AdInfo adInfo) {
        int kind = this.kind;
    }

    @Override
    public final void onStart() {
        int kind = this.kind;
    }
}
