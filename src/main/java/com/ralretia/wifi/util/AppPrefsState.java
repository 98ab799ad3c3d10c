package com.ralretia.wifi.util;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * While inBatch is set, preference writes are collected in pendingValues (file name to key and value)
 * instead of being written.
 */
public final class AppPrefsState {
    public static final AtomicBoolean inBatch = new AtomicBoolean(false);
    public static final LinkedHashMap<String, Object> pendingValues = new LinkedHashMap<>();
}
