package com.google.android.gms.measurement.internal;

import com.ralretia.wifi.service.BaseWork;

/**
 * Static helpers of the app.
 */
public final class BackgroundWork {
    /** Enqueues the named work for AsyncJobService (the splash's path below API 26). */
    public static void enqueue(Object unused, String action) {
        BaseWork.enqueue(action);
    }
}
