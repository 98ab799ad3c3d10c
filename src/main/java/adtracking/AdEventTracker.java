package adtracking;

import com.library.ad.core.AdItem;

import holder.AdHolder;

/**
 * The holder base under the name the Pangle interstitial listener uses.
 */
public abstract class AdEventTracker extends AdHolder {
    public AdEventTracker(AdItem item) {
        super(item);
    }
}
