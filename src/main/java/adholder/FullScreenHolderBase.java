package adholder;

import com.library.ad.core.AdItem;

import ads.base.BaseAdHolder;

/**
 * Base of the holders that show a full-screen ad.
 */
public abstract class FullScreenHolderBase extends BaseAdHolder {
    public FullScreenHolderBase(AdItem item) {
        super(item);
    }
}
