package maxads;

import com.library.ad.core.AdItem;

import adunit.AdUnit;

/**
 * A holder of a MAX ad.
 */
public abstract class MaxAdUnit extends AdUnit {
    public MaxAdUnit(AdItem item) {
        super(item);
    }
}
