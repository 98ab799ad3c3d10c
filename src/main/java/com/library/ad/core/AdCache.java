/*
 * Keeps one process-wide map from wrapped ad keys to loaded resources, filled through cache.
 * availCount and get check an entry's validity on every read, and destroy and evict entries that
 * are expired or empty, so later reads treat them as absent.
 */
package com.library.ad.core;

import com.library.ad.utils.AdUtil;

import java.util.HashMap;

class AdCache {
    private final HashMap<String, BaseResource<?>> mCache = new HashMap<>(10);
    private volatile static AdCache INSTANCE;

    private AdCache() {
    }

    /**
     * Uses double-checked locking. The volatile field makes the fully built instance visible to
     * other threads, and the second null check inside the lock stops two racing callers from each
     * creating one.
     */
    public static AdCache getInstance() {
        if (INSTANCE == null) {
            synchronized (AdCache.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AdCache();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 获取该 key 可用的内容个数
     *
     * @return 返回个数
     */
    public int availCount(String adKey) {
        BaseResource<?> local = mCache.get(adKey);
        if (local != null) {
            // 缓存依然有效
            if (local.isAvail()) {
                int count = local.get().size();
                AdUtil.log("缓存存在且未过期", adKey, count);
                if (count == 0) { // 缓存存在且未过期，但内容不存在，直接删除
                    AdUtil.log("缓存存在且未过期，但内容不存在，直接删除", adKey);
                    local.destroy();
                    mCache.remove(adKey);
                }
                // A valid but empty entry has already been destroyed and removed at this point,
                // and the returned count is 0.
                return count;
            } else { // 已失效直接移除
                AdUtil.log("缓存存在但已失效，直接删除", adKey);
                local.destroy();
                mCache.remove(adKey);
            }
        } else {
            AdUtil.log("缓存不存在", adKey);
        }
        return 0;
    }

    /**
     * 缓存返回
     *
     * @param adKey   二次包装过的 key
     * @param adInfos 缓存的内容
     */
    public void cache(String adKey, BaseResource<?> adInfos) {
        mCache.put(adKey, adInfos);
    }

    public void clear() {
        mCache.clear();
    }

    /**
     * 返回有效的缓存，无可用内容时返回 null
     *
     * @param adKey 二次包装过的 key
     * @return 返回广告内容
     */
    public BaseResource<?> get(String adKey) {
        // Relies on availCount to evict first. When it returns 0 the map is not read, so null
        // covers both missing and just-evicted entries.
        return availCount(adKey) > 0 ? mCache.get(adKey) : null;
    }

    /**
     * Unlike eviction in availCount, this drops the entry without calling destroy on it.
     */
    public void remove(String adKey) {
        AdUtil.log("移除缓存:" + adKey);
        mCache.remove(adKey);
    }
}
