package app.ad.request;

import app.adcallback.AdLoadHandler;

import com.library.ad.core.AdQueue;
import com.library.ad.core.BaseAd;

import java.util.List;

/**
 * 串+并：取出第一个请求单独加载
 */
public final class SerialParallelStrategy extends AdLoadStrategy {
    public AdLoadHandler callback2;
    public boolean started;
    public StrategyCallbackAdapter adapter;

    public SerialParallelStrategy(String placeId, List configs) {
        super(placeId, configs);
    }

    @Override
    public final void loadAds() {
        // Only the first request is loaded on its own; the rest stay in requests. An empty list
        // fails at once. callback2 is optional.
        if (requests != null && requests.size() > 0) {
            AdQueue adQueue = new AdQueue(new BaseAd[]{(BaseAd) requests.remove(0)});
            adQueue.bindContainer(container);
            if (callback2 != null)
                adQueue.startListeners.add(callback2);
            adQueue.start(false);
        } else {
            callback.onFail(null);
        }
    }

    @Override
    public final String toString() {
        return "串+并 " + super.toString();
    }

}
