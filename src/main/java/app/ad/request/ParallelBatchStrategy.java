/*
 * Loads a placement's requests in parallel batches: loadAds starts the first three in one queue,
 * and after each batch that fails, the shared adapter's onFinished starts the next three and then
 * all the rest.
 */
package app.ad.request;

import android.util.Log;

import com.library.ad.core.AdQueue;
import com.library.ad.core.BaseAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量并行：每批最多3个请求同时加载
 */
public final class ParallelBatchStrategy extends AdLoadStrategy {
    /**
     * Batch counter; the adapter raises it before each later batch and takes only three when it
     * reaches 2.
     */
    public int round = 1;
    public boolean started;
    public boolean finished;
    public StrategyCallbackAdapter adapter;

    public ParallelBatchStrategy(String placeId, List configs) {
        super(placeId, configs);
    }

    @Override
    public final void loadAds() {
        if (requests != null && requests.size() > 0) {
            ArrayList<BaseAd> ag = new ArrayList<>(3);
            int minCount = Math.min(3, requests.size());
            for (int i = 0; i < minCount; i++) {
                ag.add((BaseAd) requests.remove(0));
            }
            AdQueue adQueue2 = new AdQueue(ag);
            adQueue2.bindContainer(container);
            adQueue2.addCallback(adapter);
            adQueue2.start(true);
        } else {
            Log.e("TAG", "6");
            callback.onFail(null);
        }
    }

    @Override
    public final String toString() {
        return "并(3)+并(3)+并(N) " + super.toString();
    }
}
