package com.library.ad.core;

import com.library.ad.utils.AdUtil;

import java.util.ArrayList;
import java.util.List;

import app.adcallback.AdEventRouter;
import app.adcallback.TaskRunnable;

/**
 * One ad request: one unit of one network at one placement. AdQueue starts it; the network
 * adapter calls performLoad and answers through one of the success or failure methods, which
 * reach the queue's AdLoadForwarder once. A request unregisters from AdInstanceRegistry when it
 * ends, so its key can load again.
 */
public abstract class BaseAd implements Comparable {
    public AdLoadForwarder loadListener;
    public int loadType;
    public boolean cacheOnly;
    public boolean failed;
    public boolean isTimeout;
    public long timeoutMillis;
    public long loadStartTime;
    public final Runnable timeoutTask = new TaskRunnable(this, 15);
    /** The result the loaded ad is shown through; null for a preload. */
    public AdItem cacheTag;
    public Object onTimeoutListener;
    public Object onDataCacheListener;

    private final AdInfo adInfo = new AdInfo();
    private int priority;
    private boolean isDefault;
    private long cacheTime;
    private int cacheMaxShowTimes;
    private AdEventRouter innerAdEventListener;
    private boolean answered;

    public BaseAd(String source, String unitId) {
        adInfo.setAdSource(source);
        adInfo.setUnitId(unitId);
    }

    public BaseAd(int priority, String source, String unitId) {
        this(source, unitId);
        this.priority = priority;
    }

    /** Starts the network load; false when it could not be started. */
    public abstract boolean performLoad(int loadType);

    public String getKey() { return getPlaceId() + "_" + getUnitId(); }
    public String getUnitId() { return adInfo.getUnitId(); }
    public String getPlaceId() { return adInfo.getPlaceId(); }
    public String getAdSource() { return adInfo.getAdSource(); }
    public AdInfo getAdInfo() { return adInfo; }
    public int getAdType() { return adInfo.getAdType(); }
    public int getPriority() { return priority; }
    public boolean isDefault() { return isDefault; }
    public void setDefault(boolean isDefault) { this.isDefault = isDefault; }
    /** Whether a loaded ad that is shown at once is also kept in the cache. */
    public boolean isNeedCache() { return false; }
    public boolean needNetwork() { return true; }
    public AdItem getAdResult() { return cacheTag; }
    public void setAdResult(AdItem item) { cacheTag = item; }
    public AdEventRouter getInnerAdEventListener() { return innerAdEventListener; }
    public void timeoutListener(Object listener) { onTimeoutListener = listener; }
    public void dataCacheListener(Object listener) { onDataCacheListener = listener; }

    public BaseAd priority(int priority) { this.priority = priority; return this; }
    public BaseAd setPlaceId(String placeId) { adInfo.setPlaceId(placeId); return this; }
    public BaseAd setAdSyId(String adSyId) { adInfo.setAdSyId(adSyId); return this; }
    public BaseAd setTestType(String testType) { adInfo.setTestType(testType); return this; }
    public BaseAd setAdType(int adType) { adInfo.setAdType(adType); return this; }
    public BaseAd setInnerAdEventListener(AdEventRouter listener) { innerAdEventListener = listener; return this; }
    public BaseAd timeout(int timeout) { timeoutMillis = timeout; return this; }
    public BaseAd cacheTime(long cacheTime) { this.cacheTime = cacheTime; return this; }
    public BaseAd cacheMaxShowTimes(int times) { cacheMaxShowTimes = times; return this; }

    /** Keeps a loaded record in the cache under this request's key. */
    public void addRecord(AdFrequencyRecord record) {
        if (record != null) AdFrequencyManager.getInstance().records.put(getKey(), record);
    }

    /** The loaded ads as a list (nulls dropped). */
    public List wrapAds(Object... ads) {
        ArrayList list = new ArrayList();
        if (ads != null) {
            for (Object ad : ads) {
                if (ad != null) list.add(ad);
            }
        }
        return list;
    }

    public List toAdResults(Object[] ads) { return wrapAds(ads); }

    public void notifyLoaded(Object ads) { reportResult("network_success", getAdResult(), ads); }
    public void onAdsLoaded(Object ads) { notifyLoaded(ads); }
    public void onLoadSuccess(Object ads) { notifyLoaded(ads); }
    public void notifyResult(String tag, AdItem item, Object ads) { reportResult(tag, item, ads); }

    public void reportResult(String tag, AdItem item, Object ads) {
        reportCache(tag, item, new AdFrequencyRecord((List) ads, cacheTime, cacheMaxShowTimes));
    }

    /**
     * The first answer goes to the queue; a success after a timeout or an earlier answer only
     * fills the cache.
     */
    public void reportCache(String tag, Object item, AdFrequencyRecord record) {
        end();
        AdUtil.log(tag, getKey());
        if (answered) {
            if (record.isAvailable()) addRecord(record);
            return;
        }
        answered = true;
        if (loadListener != null) loadListener.onAdLoaded(this, (AdItem) item, record);
    }

    public void notifyLoadFailed(Object error, String tag) { fail(error, tag); }
    public void notifyFailed(String error, String tag) { fail(error, tag); }
    public void onLoadFailed(String error, String tag) { fail(error, tag); }
    public void reportFailure(String error, String tag) { fail(error, tag); }
    public void reportError(Object error, String tag) { fail(error, tag); }

    /** Reports a failure (a timeout included) when nothing was answered before. */
    public void fail(Object error, String tag) {
        end();
        if (answered) return;
        answered = true;
        failed = true;
        AdUtil.log(tag, getKey(), error);
        if (loadListener != null) loadListener.onFailure(tag);
    }

    private void end() {
        AdUtil.cancel(timeoutTask);
        String key = getKey();
        if (AdInstanceRegistry.instance.adsByKey.get(key) == this) {
            AdInstanceRegistry.instance.adsByKey.remove(key);
        }
    }

    @Override
    public int compareTo(Object o) {
        return Integer.compare(((BaseAd) o).getPriority(), priority);
    }
}
