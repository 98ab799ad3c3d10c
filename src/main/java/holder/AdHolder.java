package holder;

import android.view.ViewGroup;

import com.library.ad.core.AdEventListener2;
import com.library.ad.core.AdFrequencyRecord;
import com.library.ad.core.AdInfo;
import com.library.ad.core.AdItem;

import app.ad.show.AdShowRelay;
import app.adcallback.AdEventRouter;
import event.AdEvent;
import kotlin.collections.AdStatsBus;

/**
 * Shows one loaded ad of an AdItem and reports its events. eventRouter (also named listener and
 * adListener) forwards them to the item's listener, the placement's event listener.
 */
public abstract class AdHolder {
    public final AdItem item;
    public final AdInfo adInfo;
    public final AdInfo placement;
    public final AdEventListener2 eventListener;
    public final AdEventRouter eventRouter;
    public final AdEventRouter listener;
    public final AdEventRouter adListener;
    public boolean autoShow = true;

    public AdHolder(AdItem item) {
        this.item = item;
        this.adInfo = item.getAdInfo();
        this.placement = adInfo;
        this.eventListener = item.adListener;
        this.eventRouter = new AdEventRouter(new AdShowRelay(this), 2);
        this.listener = eventRouter;
        this.adListener = eventRouter;
    }

    /** Shows the record's ad into the container (or full screen); false when nothing was shown. */
    public abstract boolean show(ViewGroup container, AdFrequencyRecord record);

    /** Posts the show to the ad statistics. */
    public void onShown() {
        AdStatsBus.post(new AdEvent(adInfo, 301, ""));
    }
}
