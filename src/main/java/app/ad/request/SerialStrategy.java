/*
 * Starts all of a placement's requests in one queue that loads them one after another. Mode 0
 * keeps the order from buildRequests. Other modes re-rank the requests around the unit id last
 * saved for this placement and move default requests to the end. If wrapperListener is set it must
 * be a StrategyListenerWrapper, since it is cast to one and added as the queue's start listener.
 */
package app.ad.request;

import com.library.ad.core.AdQueue;
import com.library.ad.core.AdStateListener;
import com.library.ad.core.BaseAd;
import com.library.ad.utils.SharedPre;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 串行:逐个依次加载；模式0为串行，其它为轮播模式
 */
public final class SerialStrategy extends AdLoadStrategy {

    public AdStateListener wrapperListener;
    public final int mode;

    public SerialStrategy(int mode, List configs, String placeId) {
        super(placeId, configs);
        this.mode = mode;
    }

    @Override
    public final void loadAds() {
        switch (mode) {
            // Mode 0 does not check for an empty list and starts the queue with whatever requests
            // holds.
            case 0:
                AdQueue adQueue = new AdQueue(requests);
                StrategyListenerWrapper listener = (StrategyListenerWrapper) wrapperListener;
                if (listener != null) adQueue.startListeners.add(listener);
                adQueue.bindContainer(container);
                adQueue.start(false);
                break;
            default:
                if (requests != null && requests.size() > 0) {
                    // Reads the unit id saved under key_last_ plus placeId; a null or unknown id
                    // leaves every priority unchanged.
                    String lastId = SharedPre.instance().getString("key_last_" + placeId);
                    logRequests(requests);

                    if (requests.size() >= 2) {
                        Collections.sort(requests);

                        ArrayList<BaseAd> defaultAds = new ArrayList<>();
                        for (BaseAd requestImpl : (ArrayList<BaseAd>) requests) {
                            if (requestImpl.isDefault()) {
                                defaultAds.add(requestImpl);
                            }
                        }
                        // Default requests are set aside so that the re-ranking only touches the
                        // others, and they are appended back after them.
                        requests.removeAll(defaultAds);
                        // Example: sorted priorities A 5, B 3, C 1 with lastId B give C the
                        // priority 1 + 5 = 6 before the second sort, while A and B keep theirs.
                        // Only requests after the match change, so a lastId on the last request
                        // changes nothing.
                        if (requests.size() > 1) {
                            // 上次记录的单元之后的请求，优先级加上首个请求的优先级后重新排序
                            int priority 		  = ((BaseAd) requests.get(0)).getPriority();
                            boolean needHandleSame = false;
                            for (BaseAd requestImpl : (ArrayList<BaseAd>) requests) {
                                if (needHandleSame) {
                                    requestImpl.priority(requestImpl.getPriority() + priority);
                                    continue;
                                }
                                if (requestImpl.getUnitId().equals(lastId)) {
                                    needHandleSame = true;
                                }
                            }

                            Collections.sort(requests);
                        }

                        requests.addAll(defaultAds);
                    }
                    logRequests(requests);
                    AdQueue adQueue2 = new AdQueue(requests);
                    adQueue2.bindContainer(container);
                    StrategyListenerWrapper listener2 = (StrategyListenerWrapper) wrapperListener;
                    if (listener2 != null) adQueue2.startListeners.add(listener2);
                    adQueue2.start(false);
                } else {
                    callback.onFail(null);
                }
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0:
                return "串行 " + super.toString();
            default:
                return "轮播模式 " + super.toString();
        }
    }

    public static void logRequests(ArrayList requests) {
        String[] tip  = new String[requests.size()];
        for (int i = 0; i < requests.size(); i++) {
            tip[i] = ((BaseAd) requests.get(i)).getUnitId() + ":" + ((BaseAd) requests.get(i)).getPriority();
        }
    }

}
