/*
 * Stores self-ad data in the "self_ad" SharedPreferences through PrefsUtil. It keeps a state int,
 * an init list of package names joined by "#", a first-show time, and per-package show counters
 * stored as a string set of "name@shown@max" entries. Getters return defaults when a key is
 * absent. Counter updates read the whole set, change the matching entry and write the whole set
 * back.
 */
package com.ralretia.wifi.ad.self;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralretia.wifi.util.PrefsUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelfAdPreference {
    /**
     * Obtained once when the class loads; every get and put below goes through this instance.
     */
    public static final SharedPreferences SHARED_PREFERENCES = PrefsUtil.getPrefs("self_ad");

    @SelfAdState
    public static int getSelfAdState() {
        // Returns NEVER_SHOW (0) when no state has been stored yet.
        return get("SELF_AD_STATE_FINAL", SelfAdState.NEVER_SHOW);
    }

    public static void setSelfAdState(@SelfAdState int state) {
        put("SELF_AD_STATE_FINAL", state);
    }

    public static void setSelfAdInitConfig(final String[] array) {
        // For example, {"a","b"} is stored as "a#b"; getSelfAdInitConfig splits on the same
        // separator.
        put("SELF_AD_INIT_CONFIG", TextUtils.join("#", array));
    }

    public static String[] getSelfAdInitConfig() {
        final String conf = get("SELF_AD_INIT_CONFIG", "");
        // A missing or empty stored string falls back to the array in SelfAdConfig.
        if(TextUtils.isEmpty(conf)) {
            return SelfAdConfig.sPackageList;
        }else {
            return conf.split("#");
        }
    }

    public static void setSelfAdConfig(Set<String> items) {
        put("SELF_AD_CONFIG", items);
    }

    public static void setSelfAdConfig(List<SelfAdPreference.AdConfigItem> items) {
        // Each item is serialized with toString, so items with identical text collapse into one
        // set entry.
        Set<String> set = new HashSet<>();
        for (SelfAdPreference.AdConfigItem item : items) {
            set.add(item.toString());
        }

        put("SELF_AD_CONFIG", set);
    }

    public static List<SelfAdPreference.AdConfigItem> getSelfAdConfig() {
         // A missing key yields an empty set and therefore an empty list.
         Set<String> items = get("SELF_AD_CONFIG", new HashSet<String>());
         List<AdConfigItem> list = new ArrayList<>();
         for (String config : items) {
             AdConfigItem item = AdConfigItem.create(config);
             // Entries that create rejects as malformed are dropped without notice.
             if (item != null) {
                 list.add(item);
             }
         }
         return list;
    }

    public static AdConfigItem getSelfAdConfigItem(String key) {
        Set<String> items = get("SELF_AD_CONFIG", new HashSet<String>());
        for (String config : items) {
            AdConfigItem item = AdConfigItem.create(config);
            // Returns the first match in HashSet iteration order, which is unspecified if two
            // entries share a package.
            if (item != null && item.packageName.equals(key)) {
                return item;
            }
        }
        return null;
    }

    public static void setSelfAdConfigItem(AdConfigItem config) {
        List<AdConfigItem> items = getSelfAdConfig();
        for (AdConfigItem item : items) {
            // Only a package already stored is updated; if none matches, nothing is written.
            if (item != null && item.packageName.equals(config.packageName)) {
                item.update(config);
                setSelfAdConfig(items);
                return;
            }
        }
    }

    public static void setSelfAdFirstShowTime(long time) {
        put("SELF_AD_FIRST_SHOW_TIME", time);
    }

    public static long getSelfAdFirstShowTime() {
        // 0 means no first-show time was recorded.
        return get("SELF_AD_FIRST_SHOW_TIME", 0L);
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(String key, T defValue) {
        // The stored value's type must match defValue's type, or the unchecked cast fails at the
        // caller.
        return (T) PrefsUtil.get(key, defValue, SHARED_PREFERENCES);
    }

    private static void put(String key, Object value) {
        PrefsUtil.put(key, value, SHARED_PREFERENCES);
    }

    public static class AdConfigItem {
        public String packageName;
        public int shownTimes;
        public int maxShowTimes;

        static final String FIELD_SEPARATOR = "@";

        @Override
        public String toString() {
            // For example, "com.lxyd.stk@1@2".
            return packageName + FIELD_SEPARATOR + shownTimes + FIELD_SEPARATOR + maxShowTimes;
        }

        public static AdConfigItem create(String config) {
            if (TextUtils.isEmpty(config)) return null;
            if (!config.contains(FIELD_SEPARATOR)) return null;
            try {
                // "com.netqin.mm@0@2" splits into three parts; any other count, such as a name
                // containing "@", is rejected.
                String[] array = config.split(FIELD_SEPARATOR);
                if (array.length != 3) return null;

                // Non-numeric counts throw NumberFormatException, which is caught, so null is
                // returned.
                return AdConfigItem.create(array[0], Integer.valueOf(array[1]),
                        Integer.valueOf(array[2]));
            } catch (Exception e) {
            }
            return null;
        }

        public static AdConfigItem create(String packageName, int shownTimes, int maxShowTimes) {
            AdConfigItem config = new AdConfigItem();
            config.packageName = packageName;
            config.shownTimes = shownTimes;
            config.maxShowTimes = maxShowTimes;

            return config;
        }

        public void update(AdConfigItem item) {
            // Copies all three fields, including packageName.
            this.packageName = item.packageName;
            this.shownTimes = item.shownTimes;
            this.maxShowTimes = item.maxShowTimes;
        }
    }
}
