package adshow;

import com.library.ad.core.AdItem;

import holder.AdHolder;

/**
 * A holder of a full-screen ad from a third-party network.
 */
public abstract class ShowTracker extends AdHolder {
    public ShowTracker(AdItem item) {
        super(item);
    }
}
