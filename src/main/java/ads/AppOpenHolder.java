/*
 * Shows a loaded app-open ad in the current activity. The kind chooses the SDK: a Google AppOpenAd
 * for kind 0, and an AppLovin MaxAppOpenAd for any other kind. The listener given to the SDK is
 * read from the public ad field. A caller must therefore set ad to a FullScreenCallback (kind 0)
 * or an AppEventDispatcher (other kinds) before showAppOpen runs.
 */
package ads;

import core.ActivityHolder;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.library.ad.core.AdItem;

public final class AppOpenHolder extends adholder.AdViewHolderBase {
    /**
     * Holds the SDK listener, not the ad object itself. showAppOpen casts it to FullScreenCallback
     * for kind 0 and to AppEventDispatcher otherwise.
     */
    public Object ad;
    public final int kind;

    public AppOpenHolder(AdItem info, int kind) {
        super(info, 2);
        this.kind = kind;
    }

    @Override public boolean showAppOpen(Object ad) {
        switch (kind) {
            case 0: {
                com.google.android.gms.ads.appopen.AppOpenAd appOpenAd = (com.google.android.gms.ads.appopen.AppOpenAd) ad;
                // With no current activity nothing is shown and false is returned, so no listener
                // is attached.
                if (ActivityHolder.getActivity() == null) {
                    return false;
                }
                appOpenAd.setFullScreenContentCallback((FullScreenCallback) this.ad);
                appOpenAd.show(ActivityHolder.getActivity());
                return true;
            }
            default: {
                MaxAppOpenAd appOpenAd = (MaxAppOpenAd) ad;
                // Same rule as the Google branch: no current activity means no listener is set, no
                // show happens, and false is returned.
                if (ActivityHolder.getActivity() == null) {
                    return false;
                }
                appOpenAd.setListener((ui.reminder.AppEventDispatcher) this.ad);
                appOpenAd.showAd();
                return true;
            }
        }
    }
}
