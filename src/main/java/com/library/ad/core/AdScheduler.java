package com.library.ad.core;

/**
 * Cache lookups by request key.
 */
public final class AdScheduler {
    public static boolean hasCache(String key) {
        return AdFrequencyManager.getInstance().getShowCount(key) > 0;
    }
}
