/*
 * Receives queue events and applies them to the strategy it was built with; the mode decides which
 * strategy class that strategy is cast to and what is done. Modes 0 and 2 serve ParallelStrategy
 * and mode 1 serves SerialParallelStrategy, while any other mode serves ParallelBatchStrategy for
 * load and finish events. A mode that does not fit the strategy's class throws ClassCastException.
 * The started and finished flags on the strategy let start and success go out at most once across
 * all its batches. When a batch ends without success, onFinished either starts the next batch from
 * the strategy's requests or reports failure.
 */
package app.ad.request;

import android.util.Log;

import com.library.ad.core.AdFrequencyRecord;
import com.library.ad.core.AdItem;
import com.library.ad.core.AdLoadListener;
import com.library.ad.core.AdQueue;
import com.library.ad.core.AdStateListener;
import com.library.ad.core.BaseAd;

import java.util.ArrayList;

public final class StrategyCallbackAdapter implements AdLoadListener {
    public final int mode;
    public final AdLoadStrategy strategy;

    /*
     * @param mode
     * 0 并行：只会通知一次成功和一次失败
     */
    public StrategyCallbackAdapter(AdLoadStrategy strategy, int mode) {
        this.mode = mode;
        this.strategy = strategy;
    }

    @Override
    public final void onAdLoaded(BaseAd request, AdItem result, AdFrequencyRecord frequencyRecord) {
        switch (mode) {
            case 2:
                final ParallelStrategy strategy = (ParallelStrategy) this.strategy;
                if (!strategy.finished) {
                    strategy.finished = true;
                    if (strategy.adListener != null) strategy.adListener.onSuccess(request.getAdInfo());
                }
                break;
            case 0:
                final ParallelStrategy strategy1 = (ParallelStrategy) this.strategy;
                if (!strategy1.finished) {
                    strategy1.finished = true;
                    strategy1.callback.onSuccess(request.getAdInfo());
                }
                break;
            default:
                final ParallelBatchStrategy strategy2 = (ParallelBatchStrategy) this.strategy;
                if (!strategy2.finished) {
                    strategy2.finished = true;
                    final AdStateListener adListener = strategy2.adListener;
                    if (adListener != null)
                        adListener.onSuccess(request.getAdInfo());
                }
                break;
            case 1:
                final SerialParallelStrategy strategy3 = (SerialParallelStrategy) this.strategy;
                if (!strategy3.started) {
                    strategy3.started = true;
                    if (strategy3.adListener != null)
                        strategy3.adListener.onSuccess(request.getAdInfo());
                }
        }
    }

    @Override
    public final void onFailure(String unitId) {
    }

    @Override
    public void onUnitStart(String unitId) {
        switch (mode) {
            case 0:
                final ParallelStrategy strategy = (ParallelStrategy) this.strategy;
                if (!strategy.started) {
                    strategy.started = true;
                    strategy.callback.onStart();
                }
                break;
            case 3:
                final ParallelBatchStrategy strategy1 = (ParallelBatchStrategy) this.strategy;
                if (!strategy1.started) {
                    strategy1.started = true;
                    final AdStateListener adListener = strategy1.adListener;
                    if (adListener != null)
                        adListener.onStart();
                }
                break;
            case 2:
                final ParallelStrategy parallelStrategy = (ParallelStrategy) this.strategy;
                if (!parallelStrategy.started) {
                    parallelStrategy.started = true;
                    final AdStateListener adListener = parallelStrategy.adListener;
                    if (adListener != null) adListener.onStart();
                }
                break;
        }
    }

    @Override
    public final void onFinished(boolean hasAdLoadedSuccess) {
        switch (mode) {
            case 0:
                // Mode 0 never starts another batch, even if requests still holds entries.
                if (!hasAdLoadedSuccess) {
                    final ParallelStrategy strategy = (ParallelStrategy) this.strategy;
                    strategy.callback.onFail(null);
                }
                break;
            case 1:
                if (!hasAdLoadedSuccess) {
                    final SerialParallelStrategy serialParallelStrategy = (SerialParallelStrategy) this.strategy;
                    serialParallelStrategy.callback.onFail(null);
                }
                break;
            case 2:
                if (!hasAdLoadedSuccess) {
                    final ParallelStrategy parallelStrategy = (ParallelStrategy) this.strategy;
                    // Moves every remaining request into one last queue and clears the list, so
                    // the next failed finish finds it empty and calls onFail.
                    if (parallelStrategy.requests.size() > 0) {
                        ArrayList<BaseAd> ag = new ArrayList<>(0);
                        ag.addAll(parallelStrategy.requests);
                        parallelStrategy.requests.clear();
                        AdQueue adQueue = new AdQueue(ag);
                        adQueue.bindContainer(parallelStrategy.container);
                        adQueue.addCallback(parallelStrategy.adapter);
                        adQueue.start(true);
                    } else {
                        parallelStrategy.callback.onFail(null);
                    }
                }
                break;
            default:
                if (!hasAdLoadedSuccess) {
                    final ParallelBatchStrategy parallelBatchStrategy = (ParallelBatchStrategy) this.strategy;
                    if (parallelBatchStrategy.requests.size() > 0) {
                        // Example with eight requests: loadAds starts three and leaves five, the
                        // first failed batch makes round 2 and starts three more, the next makes
                        // round 3 and starts the last two, and a fourth failure finds the list
                        // empty and calls onFail.
                        parallelBatchStrategy.round++;
                        ArrayList<BaseAd> ag = new ArrayList<>(0);
                        if (parallelBatchStrategy.round == 2) {
                            int minCount = Math.min(3, parallelBatchStrategy.requests.size());
                            for (int i = 0; i < minCount; i++) {
                                ag.add((BaseAd) parallelBatchStrategy.requests.remove(0));
                            }
                        } else {
                            ag.addAll(parallelBatchStrategy.requests);
                            parallelBatchStrategy.requests.clear();
                        }

                        AdQueue queue = new AdQueue(ag);
                        queue.bindContainer(parallelBatchStrategy.container);
                        queue.addCallback(parallelBatchStrategy.adapter);
                        queue.start(true);
                    } else {
                        Log.e("TAG", "7");
                        parallelBatchStrategy.callback.onFail(null);
                    }
                }
                break;
        }
    }

    public final void onEmpty(String unitId) {
    }

}
