package com.google.android.gms.internal.ads;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * The app's API 26+ helper for the persistent notification: a PendingIntent that starts
 * NotificationService as a foreground service (request code 1, immutable).
 */
public final class ForegroundServiceIntents {
    public static PendingIntent startService(Context context, Intent intent) {
        return PendingIntent.getForegroundService(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
