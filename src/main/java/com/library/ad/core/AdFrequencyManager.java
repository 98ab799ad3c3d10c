package com.library.ad.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import p6.ActivityHolder;

/**
 * The ad cache: loaded records by request key (placeId_unitId).
 */
public final class AdFrequencyManager {
    private static final AdFrequencyManager INSTANCE = new AdFrequencyManager();
    public final Map<String, AdFrequencyRecord> records = new ConcurrentHashMap<>();

    public static AdFrequencyManager getInstance() {
        return INSTANCE;
    }

    /**
     * How many ads under the key can still be shown. An expired, used-up or empty record is
     * dropped here.
     */
    public int getShowCount(String key) {
        AdFrequencyRecord record = records.get(key);
        if (record == null) return 0;
        if (!record.isAvailable()) {
            records.remove(key);
            return 0;
        }
        return record.timestamps.size();
    }

    /** Opens an activity from outside any activity, with the extras. */
    public static void navigateTo(Class<?> cls, Bundle extras) {
        Context context = ActivityHolder.getContext();
        Intent intent = new Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) intent.putExtras(extras);
        context.startActivity(intent);
    }
}
