package com.library.ad.core;

import java.util.List;

/**
 * Loaded ads kept for showing: usable until the expiry time and while shown fewer than the maximum
 * times (0 or less turns a limit off).
 */
public class AdFrequencyRecord {
    /** The loaded ad objects, or the family ad data. */
    public final List timestamps;
    public int shownCount;
    public final long expireTime;
    public final int maxShowTimes;

    public AdFrequencyRecord(List ads, long cacheTime, int maxShowTimes) {
        this.timestamps = ads;
        this.expireTime = cacheTime > 0 ? System.currentTimeMillis() + cacheTime : 0;
        this.maxShowTimes = maxShowTimes;
    }

    public boolean isAvailable() {
        boolean timeValid = expireTime <= 0 || expireTime > System.currentTimeMillis();
        boolean countValid = maxShowTimes <= 0 || shownCount < maxShowTimes;
        return timestamps != null && !timestamps.isEmpty() && timeValid && countValid;
    }
}
