package adunit;

import com.library.ad.core.AdItem;

import holder.AdHolder;

/**
 * The holder base under the name the MAX listener uses.
 */
public abstract class AdUnit extends AdHolder {
    public AdUnit(AdItem item) {
        super(item);
    }
}
