/*
 * Hands the first element of a frequency record's timestamps list to a display hook chosen by
 * style. bind and show return false unless a subclass overrides them.
 */
package adbase;

import android.view.ViewGroup;

import com.library.ad.core.AdFrequencyRecord;
import com.library.ad.core.AdInfo;
import com.library.ad.core.AdItem;

import holder.AdHolder;

/**
 * Base of the Batmobi holders: style 0 binds a banner into the container, style 1 shows an
 * interstitial. eventHandler.dispatch reports a close.
 */
public abstract class AdViewHolderBase extends AdHolder {
    public final int style;
    public final AdViewHolderBase eventHandler = this;

    public AdViewHolderBase(AdItem item, int style) {
        super(item);
        this.style = style;
    }

    @Override
    public boolean show(ViewGroup container, AdFrequencyRecord record) {
        // A null record, a null list or an empty list returns false before any hook runs.
        if (record == null || record.timestamps == null || record.timestamps.isEmpty()) return false;
        Object ad = record.timestamps.get(0);
        // With style 0 and a null container, this returns false without calling bind. Every other
        // style, not only 1, goes to show(ad).
        return style == 0 ? container != null && bind(container, ad) : show(ad);
    }

    public boolean bind(ViewGroup container, Object ad) {
        return false;
    }

    public boolean show(Object ad) {
        return false;
    }

    public void dispatch(AdInfo info, int code) {
        eventRouter.onClose(info, code);
    }
}
