/*
 * Maps the numeric strategy in a placement config to a loader over config.adList and placeId.
 * Before returning the loader, it attaches the callback objects that loader type needs.
 */
package app.ad.request;

import app.adcallback.AdLoadHandler;

import com.library.ad.data.bean.PlaceConfig;

/**
 * Builds the load strategy a placement's server config names in PlaceConfig.strategy: 0 serial,
 * 1 parallel, 2 serial+parallel, 3 parallel+parallel, 4 batches of 3, 5 rotation; any other value
 * loads serially.
 */
public final class StrategyFactory {

    public static AdLoadStrategy create(PlaceConfig config, String placeId) {
        // 0 has no case of its own and shares the default branch.
        switch (config.strategy) {
            case 1:
                return new ParallelStrategy(0, config.adList, placeId);
            case 2: {
                SerialParallelStrategy strategy = new SerialParallelStrategy(placeId, config.adList);
                // Serial+parallel gets two hooks, both built around the strategy itself: an
                // AdLoadHandler of kind 3 as callback2 and an adapter of kind 1.
                strategy.callback2 = new AdLoadHandler(strategy, 3);
                strategy.adapter = new StrategyCallbackAdapter(strategy, 1);
                return strategy;
            }
            case 3: {
                // Case 1 also builds a ParallelStrategy, but with mode 0 and no adapter.
                ParallelStrategy strategy = new ParallelStrategy(1, config.adList, placeId);
                strategy.adapter = new StrategyCallbackAdapter(strategy, 2);
                return strategy;
            }
            case 4: {
                ParallelBatchStrategy strategy = new ParallelBatchStrategy(placeId, config.adList);
                strategy.adapter = new StrategyCallbackAdapter(strategy, 3);
                return strategy;
            }
            case 5: {
                // Rotation reuses SerialStrategy with mode 1 and a wrapper listener of kind 1.
                SerialStrategy strategy = new SerialStrategy(1, config.adList, placeId);
                strategy.wrapperListener = new StrategyListenerWrapper(strategy, 1);
                return strategy;
            }
            default: {
                SerialStrategy strategy = new SerialStrategy(0, config.adList, placeId);
                strategy.wrapperListener = new StrategyListenerWrapper(strategy, 0);
                return strategy;
            }
        }
    }
}
