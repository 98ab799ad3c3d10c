package holder;

import android.content.Context;
import android.view.ViewGroup;

import com.library.ad.core.AdFrequencyRecord;
import com.library.ad.core.AdItem;
import com.library.ad.core.BaseAdView;

/**
 * Shows a native ad: builds the item's view class, binds the record's first ad into it and puts
 * it in the container.
 */
public final class NativeAdHolder extends AdHolder {

    public NativeAdHolder(AdItem item) {
        super(item);
    }

    @Override
    public boolean show(ViewGroup container, AdFrequencyRecord record) {
        if (container == null || item.adapterClass == null || record.timestamps == null || record.timestamps.isEmpty()) {
            return false;
        }
        BaseAdView view;
        try {
            view = (BaseAdView) item.adapterClass.getConstructor(Context.class).newInstance(container.getContext());
        } catch (ReflectiveOperationException e) {
            return false;
        }
        view.bindAd(record.timestamps.get(0), adInfo, eventRouter);
        container.removeAllViews();
        container.addView(view);
        eventRouter.onShow(adInfo, 0);
        onShown();
        return true;
    }
}
