package ads.base;

import com.library.ad.core.AdItem;

import holder.AdHolder;

/**
 * The holder base under the name the MAX and Pangle callbacks use.
 */
public abstract class BaseAdHolder extends AdHolder {
    public BaseAdHolder(AdItem item) {
        super(item);
    }
}
