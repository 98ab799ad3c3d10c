/*
 * Typed access to SharedPreferences. The three-argument get and put pick a getter or an editor
 * method by the runtime type of the default or the value. The two-argument overloads send the same
 * calls to one store, named "RemoteConfig", which is opened on first use and then reused.
 */
package com.ralretia.wifi.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralretia.wifi.MyApp;

import java.util.Set;

/**
 * Reads and writes SharedPreferences values by the type of the default or the value. The two-argument
 * forms use the remote-config store, where the Remote Config switches are kept.
 */
public final class PrefsUtil {
    private static SharedPreferences configStore;

    public static SharedPreferences getPrefs(String name) {
        return MyApp.instance.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defValue, SharedPreferences prefs) {
        // An absent key returns defValue itself, so a null default gives null.
        if (!prefs.contains(key)) {
            return defValue;
        }
        Object value;
        if (defValue instanceof Boolean) {
            value = prefs.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            value = prefs.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            value = prefs.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            value = prefs.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Set) {
            value = prefs.getStringSet(key, (Set<String>) defValue);
        } else {
            // String defaults and null defaults land here: the raw stored object is returned and
            // cast, unchecked, to T by the caller.
            value = prefs.getAll().get(key);
        }
        return (T) value;
    }

    @SuppressWarnings("unchecked")
    public static void put(String key, Object value, SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Any other object is stored as its toString(), so reading it back needs a String
            // default or the raw fallback.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * The default comes first and the key second, the reverse of the three-argument form.
     */
    public static <T> T get(T defValue, String key) {
        return get(key, defValue, configStore());
    }

    public static void put(Object value, String key) {
        put(key, value, configStore());
    }

    /**
     * synchronized, so concurrent first calls open the store once; later calls return the cached
     * instance.
     */
    private static synchronized SharedPreferences configStore() {
        if (configStore == null) {
            configStore = getPrefs("RemoteConfig");
        }
        return configStore;
    }
}
