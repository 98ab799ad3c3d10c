package com.ralretia.wifi.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's main-thread handler, held as the delegate of a TaggedHandler.
 */
public final class HandlerHolder {
    public static final TaggedHandler handler = new TaggedHandler(new Handler(Looper.getMainLooper()), 0);
}
