/*
 * Starts a placement's requests in parallel queues, either all at once in mode 0 or the first two
 * followed by the rest. The constructor creates a mode-0 StrategyCallbackAdapter for every mode
 * except 1. That adapter sets started and finished on this object so that start and success are
 * reported only once.
 */
package app.ad.request;

import com.library.ad.core.AdQueue;
import com.library.ad.core.BaseAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 并行策略：模式0为并行，其它为并+并（每次最多取两个请求同时加载）
 */
public final class ParallelStrategy extends AdLoadStrategy {
    public final int mode;
    public boolean started,finished;
    public StrategyCallbackAdapter adapter;

    public ParallelStrategy(int mode, List configs,  String placeId) {
        super(placeId, configs);
        this.mode = mode;
        // Mode 1 leaves adapter null; every queue here is given whatever adapter holds when
        // loadAds runs.
        switch (mode) {
            case 1:
                break;
            default:
                started  = false;
                finished = false;
                adapter   = new StrategyCallbackAdapter(this, 0);
                break;
        }
    }

    @Override
    public final void loadAds() {
        switch (mode) {
            // Mode 0 starts all requests at once in one queue. An empty list fails at once.
            case 0:
                if (requests.isEmpty()) {
                    callback.onFail(null);
                    break;
                }
                // Unlike the other modes, mode 0 hands the whole requests list to the queue and
                // removes nothing from it.
                AdQueue adQueue = new AdQueue(requests);
                adQueue.addCallback(adapter);
                adQueue.bindContainer(container);
                adQueue.start(true);
                break;
            default:
                // Other modes take at most two requests from the front, and the rest stay in
                // requests for the adapter's onFinished. An empty list fails at once.
                if (requests != null && requests.size() > 0) {
                    ArrayList<BaseAd> ag = new ArrayList<>(2);
                     // Example: with five requests, two are removed here and three remain for
                     // later.
                     ag.add((BaseAd) requests.remove(0));
                    if (requests.size()  > 0){
                        ag.add((BaseAd) requests.remove(0));
                    }
                    AdQueue adQueue2 = new AdQueue(ag);
                    adQueue2.bindContainer(container);
                    adQueue2.addCallback(adapter);
                    adQueue2.start(true);
                } else {
                    callback.onFail(null);
                }
                break;
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0:
                return "并行 " + super.toString();
            default:
                return "并+并 " + super.toString();
        }
    }

}
