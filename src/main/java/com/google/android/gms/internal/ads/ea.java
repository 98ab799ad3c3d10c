package com.google.android.gms.internal.ads;

import android.os.SystemClock;
import android.view.ViewGroup;

import com.library.ad.core.AdEventListener2;
import com.library.ad.core.AdFrequencyManager;
import com.library.ad.core.AdFrequencyRecord;
import com.library.ad.core.AdInfo;
import com.library.ad.core.AdItem;
import com.library.ad.core.AdQueue;
import com.library.ad.core.AdScheduler;
import com.library.ad.core.AdStateListener;
import com.library.ad.core.BaseAd;
import com.library.ad.data.bean.PlaceConfig;
import com.library.ad.data.bean.RequestConfig;
import com.library.ad.utils.AdUtil;
import com.library.ad.utils.SharedPre;
import com.ralretia.wifi.ad.family.NqFamilyRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import app.ad.request.AdLoadStrategy;
import app.ad.request.StrategyFactory;
import app.adcallback.AdEventRouter;
import app.adconfig.PlaceConfigRegistry;
import chain.AdChainHandler;
import p6.AdManager;

/**
 * One placement's ads: d(id) tells whether one is cached and may show, f() preloads into the
 * cache, i(container) loads and shows, g(container) shows a cached one. b hears show, click and
 * close; d_3 hears the request's start, success and failure; c sees the data before it is bound;
 * e is the family request that runs when the placement has nothing to show.
 */
public class ea {
    /** The debug flag of the ad library. */
    public static boolean i;
    /** Live activities (fenlebex.ActivityTracker). */
    public static int j;

    public final String placeId;
    public AdEventListener2 b;
    public AdChainHandler c;
    public AdStateListener d_3;
    public NqFamilyRequest e;
    public final AdEventRouter h = new AdEventRouter(this, 7);

    public ea(String placeId) {
        this.placeId = placeId;
    }

    /** A cached ad of the placement exists and the placement may show now. */
    public static boolean d(String placeId) {
        PlaceConfig placeConfig = AdManager.getInstance().getPlaceConfig(placeId);
        if (checkValid(placeConfig, placeId)) {
            Collections.sort(placeConfig.adList);
            for (RequestConfig requestConfig : placeConfig.adList) {
                if (AdScheduler.hasCache(requestConfig.getKey(placeId))) return true;
            }
        }
        return false;
    }

    /** Config present, switched on, outside its frequency window, with ad units. */
    public static boolean checkValid(PlaceConfig placeConfig, String placeId) {
        if (placeConfig == null) {
            AdUtil.log("no config for place", placeId);
            return false;
        }
        if (!placeConfig.show) {
            AdUtil.error("place switched off", placeId);
            return false;
        }
        if (!getFrequencyVisible(placeId, placeConfig.frequency)) {
            AdUtil.error("place inside its frequency window", placeId, placeConfig.frequency);
            return false;
        }
        if (placeConfig.adList == null || placeConfig.adList.isEmpty()) {
            AdUtil.error("place has no ad units", placeId);
            return false;
        }
        return true;
    }

    /**
     * More than minutes since the place last showed (its show time is saved with elapsedRealtime,
     * so a larger saved value is from before a reboot); 0 or less turns the check off.
     */
    public static boolean getFrequencyVisible(String placeId, long minutes) {
        long last = SharedPre.instance().getLong("key_place_frequency_" + placeId);
        long now = SystemClock.elapsedRealtime();
        return minutes <= 0 || now < last || now - last > minutes * 60 * 1000;
    }

    private PlaceConfig getPlaceConfig() {
        return AdManager.getInstance().getPlaceConfig(placeId);
    }

    /** Preloads the placement's ads into the cache, unless one is cached already. */
    public void f() {
        PlaceConfig placeConfig = getPlaceConfig();
        inflateDefaultRequest();
        if (checkValid(placeConfig, placeId)) {
            if (d(placeId)) return;
            start(placeConfig, null, null);
        } else {
            runDefaultRequest(null);
        }
    }

    /** Shows a cached ad, else loads one, into the container (full-screen ads ignore it). */
    public void i(ViewGroup container) {
        PlaceConfig placeConfig = getPlaceConfig();
        inflateDefaultRequest();
        if (checkValid(placeConfig, placeId)) {
            start(placeConfig, container, getResultListByConfig(placeConfig));
        } else {
            runDefaultRequest(container);
        }
    }

    /** Shows a cached ad only; without one the family request runs. */
    public void g(ViewGroup container) {
        PlaceConfig placeConfig = getPlaceConfig();
        inflateDefaultRequest();
        if (checkValid(placeConfig, placeId)) {
            Collections.sort(placeConfig.adList);
            ArrayList<AdItem> items = getResultListByConfig(placeConfig);
            AdFrequencyManager cache = AdFrequencyManager.getInstance();
            for (RequestConfig requestConfig : placeConfig.adList) {
                String key = requestConfig.getKey(placeId);
                if (cache.getShowCount(key) <= 0) continue;
                AdFrequencyRecord record = cache.records.get(key);
                for (AdItem item : items) {
                    if (record != null && requestConfig.unitId.equals(item.getUnitId()) && item.show(container, record)) {
                        if (!record.isAvailable()) cache.records.remove(key);
                        if (d_3 != null) d_3.onSuccess(item.getAdInfo());
                        return;
                    }
                }
            }
        }
        runDefaultRequest(container);
    }

    private void start(PlaceConfig placeConfig, ViewGroup container, ArrayList<AdItem> items) {
        AdLoadStrategy strategy = StrategyFactory.create(placeConfig, placeId);
        strategy.container = container;
        strategy.adSyId = placeConfig.adSyId;
        strategy.testType = placeConfig.testType;
        strategy.familyRequest = e;
        strategy.adListener = d_3;
        strategy.innerEventListener = h;
        strategy.adResults = items;
        strategy.buildRequests();
    }

    private static Map viewClasses(String placeId) {
        return (Map) PlaceConfigRegistry.instance().viewClasses.get(placeId);
    }

    /**
     * One result per configured unit. A native unit needs a view class registered for its source
     * at this place, or it is skipped.
     */
    public ArrayList<AdItem> getResultListByConfig(PlaceConfig placeConfig) {
        Map views = viewClasses(placeId);
        ArrayList<AdItem> items = new ArrayList<>();
        for (RequestConfig requestConfig : placeConfig.adList) {
            Class viewClass = null;
            if (requestConfig.adType == 1) {
                viewClass = views != null ? (Class) views.get(requestConfig.source) : null;
                if (viewClass == null) {
                    AdUtil.error("no view class for native", placeId, requestConfig.source);
                    continue;
                }
            }
            AdItem item = new AdItem(requestConfig.source, viewClass);
            AdInfo info = item.getAdInfo();
            info.setPlaceId(placeId);
            info.setUnitId(requestConfig.unitId);
            info.setAdType(requestConfig.adType);
            info.setTestType(placeConfig.testType);
            info.setAdSyId(placeConfig.adSyId);
            item.adListener = b;
            item.resultListener = c;
            items.add(item);
        }
        return items;
    }

    /**
     * Gives the family request its result when a view class is registered for its source here;
     * the family ad shows without network.
     */
    private void inflateDefaultRequest() {
        if (e == null) return;
        Map views = viewClasses(placeId);
        if (views == null || !views.containsKey(e.getAdSource())) return;
        e.setPlaceId(placeId);
        e.setDefault(true);
        AdItem item = e.getAdResult();
        if (item == null) {
            item = new AdItem(e.getAdSource(), (Class) views.get(e.getAdSource()));
            item.adListener = b;
            item.resultListener = c;
            item.getAdInfo().setAdType(e.getAdType());
            item.getAdInfo().setUnitId(e.getUnitId());
            item.preloaded = true;
        }
        item.getAdInfo().setPlaceId(placeId);
        e.setAdResult(item);
    }

    /**
     * Runs the family request (outside the place's frequency window), else reports failure.
     */
    private void runDefaultRequest(ViewGroup container) {
        PlaceConfig config = getPlaceConfig();
        if (e != null && (config == null || getFrequencyVisible(placeId, config.frequency))) {
            AdQueue queue = new AdQueue(new BaseAd[]{e});
            queue.bindContainer(container);
            if (d_3 != null) queue.startListeners.add(d_3);
            queue.start(false);
            return;
        }
        if (d_3 != null) d_3.onFail(null);
    }
}
