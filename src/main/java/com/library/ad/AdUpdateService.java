/*
 * Alarm-started service that runs a config refresh chosen by type. Type 1 hands AdManager's
 * loadConfig to AdManager's executor, and every other type does nothing. The service stops itself
 * after each start.
 */
package com.library.ad;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import static p6.AdManager.executor;
import static p6.AdManager.getInstance;

/**
 * The alarm fallback of AdUpdateJobService: started after the delay, it runs the refresh.
 */
public class AdUpdateService extends Service {

    public static void schedule(Context context, long delay, int type) {
        Intent intent = new Intent(context, AdUpdateService.class).putExtra("type", type);
        // The request code is the type, so each type has its own PendingIntent. Rescheduling a
        // type replaces its pending alarm, and FLAG_UPDATE_CURRENT refreshes the extras.
        PendingIntent pending = PendingIntent.getService(context, type, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarms != null) {
            // ELAPSED_REALTIME does not wake the device, so a due alarm fires once the device is
            // awake.
            alarms.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delay, pending);
        }
    }

    /** type 1 fetches the ad config again (p6's config manager). */
    static void update(int type) {
        if (type == 1) {
            executor.execute(() -> getInstance().loadConfig());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent maps to type 0, which triggers no refresh.
        update(intent == null ? 0 : intent.getIntExtra("type", 0));
        // Stops on this start id, so a later start that is still pending keeps the service alive.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
