package adholder;

import com.library.ad.core.AdItem;

import holder.AdHolder;

/**
 * Base of the holders that show a full-screen ad.
 */
public abstract class FullScreenHolderBase extends AdHolder {
    public FullScreenHolderBase(AdItem item) {
        super(item);
    }
}
