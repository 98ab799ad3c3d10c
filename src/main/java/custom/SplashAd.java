package custom;

import com.library.ad.core.AdItem;

/**
 * The Smaato interstitial holder. No Smaato request loads an interstitial, so it never has one to
 * show.
 */
public final class SplashAd extends adholder.AdViewHolderBase {

    public SplashAd(AdItem item, int style) {
        super(item, style);
    }
}
