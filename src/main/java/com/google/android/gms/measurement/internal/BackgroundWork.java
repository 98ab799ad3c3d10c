package com.google.android.gms.measurement.internal;

import com.ralretia.wifi.service.BaseWork;

/**
 * Static helpers of the app.
 */
public final class p_2 {
    /** Enqueues the named work for AsyncJobService (the splash's path below API 26). */
    public static void n(Object unused, String action) {
        BaseWork.enqueue(action);
    }
}
