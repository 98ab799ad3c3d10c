package maxads;

import com.library.ad.core.AdItem;

import holder.AdHolder;

/**
 * A holder of a MAX ad.
 */
public abstract class MaxAdUnit extends AdHolder {
    public MaxAdUnit(AdItem item) {
        super(item);
    }
}
