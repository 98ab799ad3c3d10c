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
 * One placement's ads: hasCache(id) tells whether one is cached and may show, preload() preloads
 * into the cache, loadAndShow(container) loads and shows, showCached(container) shows a cached
 * one. adEventListener hears show, click and close; requestListener hears the request's start,
 * success and failure; bindListener sees the data before it is bound; familyRequest is the family
 * request that runs when the placement has nothing to show.
 */
public class AdPlacement {
    /** The debug flag of the ad library. */
    public static boolean debug;
    /** Live activities (fenlebex.ActivityTracker). */
    public static int activityCount;

    public final String placeId;
    public AdEventListener2 adEventListener;
    public AdChainHandler bindListener;
    public AdStateListener requestListener;
    public NqFamilyRequest familyRequest;
    public final AdEventRouter innerEventListener = new AdEventRouter(this, 7);

    public AdPlacement(String placeId) {
        this.placeId = placeId;
    }

    /** A cached ad of the placement exists and the placement may show now. */
    public static boolean hasCache(String placeId) {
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
    public void preload() {
        PlaceConfig placeConfig = getPlaceConfig();
        inflateDefaultRequest();
        if (checkValid(placeConfig, placeId)) {
            if (hasCache(placeId)) return;
            start(placeConfig, null, null);
        } else {
            runDefaultRequest(null);
        }
    }

    /** Shows a cached ad, else loads one, into the container (full-screen ads ignore it). */
    public void loadAndShow(ViewGroup container) {
        PlaceConfig placeConfig = getPlaceConfig();
        inflateDefaultRequest();
        if (checkValid(placeConfig, placeId)) {
            start(placeConfig, container, getResultListByConfig(placeConfig));
        } else {
            runDefaultRequest(container);
        }
    }

    /** Shows a cached ad only; without one the family request runs. */
    public void showCached(ViewGroup container) {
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
                        if (requestListener != null) requestListener.onSuccess(item.getAdInfo());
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
        strategy.familyRequest = familyRequest;
        strategy.adListener = requestListener;
        strategy.innerEventListener = innerEventListener;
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
            item.adListener = adEventListener;
            item.resultListener = bindListener;
            items.add(item);
        }
        return items;
    }

    /**
     * Gives the family request its result when a view class is registered for its source here;
     * the family ad shows without network.
     */
    private void inflateDefaultRequest() {
        if (familyRequest == null) return;
        Map views = viewClasses(placeId);
        if (views == null || !views.containsKey(familyRequest.getAdSource())) return;
        familyRequest.setPlaceId(placeId);
        familyRequest.setDefault(true);
        AdItem item = familyRequest.getAdResult();
        if (item == null) {
            item = new AdItem(familyRequest.getAdSource(), (Class) views.get(familyRequest.getAdSource()));
            item.adListener = adEventListener;
            item.resultListener = bindListener;
            item.getAdInfo().setAdType(familyRequest.getAdType());
            item.getAdInfo().setUnitId(familyRequest.getUnitId());
            item.preloaded = true;
        }
        item.getAdInfo().setPlaceId(placeId);
        familyRequest.setAdResult(item);
    }

    /**
     * Runs the family request (outside the place's frequency window), else reports failure.
     */
    private void runDefaultRequest(ViewGroup container) {
        PlaceConfig config = getPlaceConfig();
        if (familyRequest != null && (config == null || getFrequencyVisible(placeId, config.frequency))) {
            AdQueue queue = new AdQueue(new BaseAd[]{familyRequest});
            queue.bindContainer(container);
            if (requestListener != null) queue.startListeners.add(requestListener);
            queue.start(false);
            return;
        }
        if (requestListener != null) requestListener.onFail(null);
    }
}
