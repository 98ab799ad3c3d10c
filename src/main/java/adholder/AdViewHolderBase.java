/*
 * Passes the first element of a frequency record's timestamps list to one of three display hooks
 * picked by style. Each hook returns false unless a subclass overrides it.
 */
package adholder;

import android.view.ViewGroup;

import com.library.ad.core.AdFrequencyRecord;
import com.library.ad.core.AdItem;

/**
 * Shows the record's first ad through the hook of its style: 0 banner, 1 interstitial, 2 app-open.
 */
public abstract class AdViewHolderBase extends FullScreenHolderBase {
    public final int style;

    public AdViewHolderBase(AdItem item, int style) {
        super(item);
        this.style = style;
    }

    @Override
    public boolean show(ViewGroup container, AdFrequencyRecord record) {
        // An absent or empty list returns false before style is read.
        if (record == null || record.timestamps == null || record.timestamps.isEmpty()) return false;
        Object ad = record.timestamps.get(0);
        switch (style) {
            case 0:
                return showBanner(container, ad);
            case 1:
                return showInterstitial(ad);
            // Any style other than 0 or 1, negative values included, is handled as app-open.
            default:
                return showAppOpen(ad);
        }
    }

    public boolean showBanner(ViewGroup container, Object ad) {
        return false;
    }

    public boolean showInterstitial(Object ad) {
        return false;
    }

    public boolean showAppOpen(Object ad) {
        return false;
    }
}
