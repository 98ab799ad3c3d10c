/*
 * Wraps one SharedPreferences file opened in private mode from ActivityHolder's context:
 * instance() opens "ad_sdk" and instance(name) opens any other file. Each call builds a new
 * wrapper. The getters return the given default, or null for strings and 0 for longs, when the key
 * is absent.
 */
package com.library.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;

import p6.ActivityHolder;

/**
 * The ad library's SharedPreferences: the default file "ad_sdk" or a named one.
 */
public final class SharedPre {
    private final SharedPreferences prefs;

    private SharedPre(String name) {
        prefs = ActivityHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPre instance() {
        return new SharedPre("ad_sdk");
    }

    public static SharedPre instance(String name) {
        return new SharedPre(name);
    }

    public String getString(String key) { return prefs.getString(key, null); }
    public String getString(String key, String def) { return prefs.getString(key, def); }
    public int getInt(String key, int def) { return prefs.getInt(key, def); }
    public long getLong(String key) { return prefs.getLong(key, 0L); }
    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * right after a save already sees the new value.
     */
    public void saveString(String key, String value) { prefs.edit().putString(key, value).apply(); }
    public void saveInt(String key, int value) { prefs.edit().putInt(key, value).apply(); }
    public void saveLong(String key, long value) { prefs.edit().putLong(key, value).apply(); }
    public void saveBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }
}
