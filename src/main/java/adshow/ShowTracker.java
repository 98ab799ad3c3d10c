package adshow;

import com.library.ad.core.AdItem;

import adtracking.AdEventTracker;

/**
 * A holder of a full-screen ad from a third-party network.
 */
public abstract class ShowTracker extends AdEventTracker {
    public ShowTracker(AdItem item) {
        super(item);
    }
}
