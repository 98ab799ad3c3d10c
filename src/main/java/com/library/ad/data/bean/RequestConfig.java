package com.library.ad.data.bean;

/**
 * One ad unit of a placement as the server configures it. Sorted by priority, highest first.
 */
public class RequestConfig implements Comparable<RequestConfig> {
    public String source;
    public int adType;
    public String unitId;
    public int priority;
    /** Load timeout in ms; 0 or less sets none. */
    public int timeout;
    /** How long a loaded ad stays in the cache, in ms; 0 or less keeps it. */
    public long cacheTime;
    /** How often one cached ad may be shown; 0 or less sets no limit. */
    public int cacheShowTime;
    public int[] clicks;
    public int layoutType;
    public int[] layouts;

    public int getAdType() {
        return adType;
    }

    public String getKey(String placeId) {
        return placeId + "_" + unitId;
    }

    @Override
    public int compareTo(RequestConfig o) {
        return Integer.compare(o.priority, priority);
    }
}
