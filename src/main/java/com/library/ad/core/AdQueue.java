/*
 * Runs one request over a set of ads. start(true) sorts the queue and loads every ad at once.
 * start(false) loads them one at a time through loadNext, and the forwarder calls loadNext again
 * after each failure. Load results come back through the shared forwarder, which shows the ad in
 * the softly held container. An ad key already in the registry is rebound to this queue instead of
 * being loaded again.
 */
package com.library.ad.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.library.ad.utils.AdUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import event.AdEvent;
import kotlin.collections.AdStatsBus;
import registry.TaskRegistry;
import app.ad.request.StrategyCallbackAdapter;
import task.MainStartTask;

public final class AdQueue {

    /**
     * True means multi-load mode, and the forwarder branches on it.
     */
    public boolean started;
    public SoftReference containerRef;
    /**
     * loadNext consumes this list, while allAds keeps the original set.
     */
    public final LinkedList queue = new LinkedList();

    public final ArrayList allAds = new ArrayList();
    /**
     * Cleared after each notification, so each listener hears success or failure at most once.
     */
    public final ArrayList startListeners = new ArrayList();
    public final ArrayList listeners = new ArrayList();
    /**
     * Raised by the forwarder per result; listeners get onFinished once it reaches the queue size.
     */
    public int completedCount = 0;
    public boolean running = false;
    public final AdLoadForwarder forwarder;

    public AdQueue(ArrayList ads) {
        this.forwarder = new AdLoadForwarder(this);
        this.queue.addAll(ads);
        this.allAds.addAll(ads);
    }

    public AdQueue(BaseAd... ads) {
        this.forwarder = new AdLoadForwarder(this);
        Collections.addAll(this.queue, ads);
        Collections.addAll(this.allAds, ads);
    }

    /**
     * Unwraps only one ContextWrapper level. The cast exception covers a context that is not a
     * wrapper, or a base that is not an Activity, and returns null.
     */
    public static Activity findActivity(ViewGroup view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }
        try {
            return (Activity) ((ContextWrapper) context).getBaseContext();
        } catch (ClassCastException e) {
            return null;
        }
    }

    public final void addCallback(StrategyCallbackAdapter adapter) {
        if (adapter != null) {
            this.listeners.add(adapter);
        }
    }

    public final ViewGroup getContainer() {
        SoftReference ref = this.containerRef;
        if (ref != null) {
            return (ViewGroup) ref.get();
        }
        return null;
    }

    /**
     * A null container leaves the previous reference unchanged.
     */
    public final void bindContainer(ViewGroup container) {
        if (container == null) return;
        Activity activity = findActivity(container);
        if (activity != null) {
            MainStartTask task = TaskRegistry.instance.findTask(activity);
            if (task != null) {
                ((ArrayList) task.queues).add(this);
            }
        }
        this.containerRef = new SoftReference(container);
    }

    /**
     * An empty queue reports failure with null info to the start listeners.
     */
    public final void loadNext() {
        synchronized (this.queue) {
            if (this.queue.isEmpty()) {
                notifyListeners(false, null);
            } else {
                BaseAd next = (BaseAd) this.queue.removeFirst();
                loadAd(next);
            }
        }
    }

    public final void notifyListeners(boolean success, AdInfo adInfo) {
        for (AdStateListener state : (ArrayList<AdStateListener>) this.startListeners) {
            if (success) {
                state.onSuccess(adInfo);
            } else {
                state.onFail(adInfo);
            }
        }
        this.startListeners.clear();
    }


    /**
     * Nulls are removed back to front so that the remaining indices stay valid. The sort uses
     * BaseAd's own ordering.
     */
    public final void sortQueue() {
        for (int i = this.queue.size() - 1; i >= 0; i--) {
            if (((BaseAd) this.queue.get(i)) == null) {
                this.queue.remove(i);
            }
        }
        Collections.sort(this.queue);
    }


    public final void start(boolean multiLoad) {
        this.started = multiLoad;
        if (!this.queue.isEmpty()) {
            BaseAd first = (BaseAd) this.queue.get(0);
            first.getPlaceId();
        }
        // Start listeners hear onStart before any ad begins loading.
        for (AdStateListener state : (ArrayList<AdStateListener>) this.startListeners) {
            state.onStart();
        }
        if (this.started) {
            sortQueue();
            Iterator it = this.queue.iterator();
            while (it.hasNext()) {
                BaseAd ad = (BaseAd) it.next();
                loadAd(ad);
            }
            return;
        }
        sortQueue();
        loadNext();
    }

    /**
     * An ad already in the registry has its listener, result and event listener replaced, and its
     * timeout and cache listeners cleared, but it is not loaded again.
     */
    public final void loadAd(BaseAd ad) {
        if (ad == null) {
            return;
        }
        
        String key = ad.getKey();
        AdInstanceRegistry registry = AdInstanceRegistry.instance;
        BaseAd existing = (BaseAd) registry.adsByKey.get(key);
        
        if (existing != null) {
            existing.loadListener = this.forwarder;
            existing.setAdResult(ad.getAdResult());
            existing.setInnerAdEventListener(ad.getInnerAdEventListener());
            existing.timeoutListener(null);
            existing.dataCacheListener(null);
            return;
        }
        
        ad.loadListener = this.forwarder;
        ad.getUnitId();
        ad.getUnitId();

        String adKey = ad.getKey();
        // The ad is registered before loading, so a later request with the same key reuses it.
        registry.adsByKey.put(adKey, ad);

        AdLoadForwarder listener = ad.loadListener;
        if (listener != null) {
            listener.onUnitStart(ad.getUnitId());
        }

        // Ads that do not need the network load at once, with no cache check, event posting or
        // timeout.
        if (!ad.needNetwork()) {
            ad.performLoad(ad.loadType);
            return;
        }

        ad.getKey();
        
        AdFrequencyManager freqManager = AdFrequencyManager.getInstance();
        String freqKey = ad.getKey();

        AdFrequencyRecord record = null;
        // A stored record is used only when its show count is above zero. In that case the cache
        // is reported and no load starts.
        if (freqManager.getShowCount(freqKey) > 0) {
            record = (AdFrequencyRecord) freqManager.records.get(freqKey);
        }

        if (record != null) {
            ad.reportCache("cache_success", ad.cacheTag, record);
            return;
        }

        // This branch always passes a null record, because a non-null one returned above.
        if (ad.cacheOnly) {
            ad.getUnitId();
            ad.fail(record, "cache_failure");
            return;
        }
        
        // Event 202 is posted for every load that reaches this point, before the network check.
        AdStatsBus.post(new AdEvent(ad.getAdInfo(), 202, ""));

        if (!AdUtil.isNetworkAvailable()) {
            ad.fail("网络未连接", "local_no_network");
            AdStatsBus.post(new AdEvent(ad.getAdInfo(), 203, Integer.valueOf(20300).toString()));
            return;
        }

        ad.getUnitId();
        
        // The failed flag is reset, and a timeout is scheduled only for a positive timeoutMillis;
        // zero means no timeout.
        ad.failed = false;
        if (ad.timeoutMillis > 0) {
            ad.getUnitId();
            AdUtil.postDelayed(ad.timeoutTask, ad.timeoutMillis);
        }
        
        ad.loadStartTime = System.currentTimeMillis();
        ad.performLoad(ad.loadType);
    }

}
