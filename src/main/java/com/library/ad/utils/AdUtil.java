/*
 * Shared helpers for the ad library. Logging is gated by sShowLog under one tag. A network check
 * goes through ConnectivityManager. A single main-looper Handler runs and cancels delayed tasks,
 * such as BaseAd's load timeout.
 */
package com.library.ad.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import p6.ActivityHolder;

/**
 * The ad library's log, network check and main-thread scheduling.
 */
public final class AdUtil {
    public static final String CANCELID = "cancel";
    /**
     * false by default, so log, info and error print nothing until it is set.
     */
    public static boolean sShowLog = false;
    private static final String TAG = "AdLibrary";
    /**
     * Posted tasks run on the main thread, whichever thread posts them.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void log(Object... msgs) {
        if (sShowLog) Log.d(TAG, join(msgs));
    }

    public static void info(Object... msgs) {
        if (sShowLog) Log.i(TAG, join(msgs));
    }

    public static void error(Object... msgs) {
        if (sShowLog) Log.e(TAG, join(msgs));
    }

    private static String join(Object[] msgs) {
        // Parts are joined with spaces; for example, log("network_success", key) logs
        // "network_success" followed by the key.
        return TextUtils.join(" ", msgs);
    }

    public static boolean isNetworkAvailable() {
        Context context = ActivityHolder.getContext();
        // Without a context this reports no network.
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only an active network that is connected counts.
        return info != null && info.isConnected();
    }

    public static void postDelayed(Runnable runnable, long delay) {
        // delay is in ms.
        HANDLER.postDelayed(runnable, delay);
    }

    public static void cancel(Runnable runnable) {
        // Removes pending posts of this same Runnable object only. Callers must therefore pass the
        // instance they posted, as BaseAd does with timeoutTask.
        HANDLER.removeCallbacks(runnable);
    }
}
