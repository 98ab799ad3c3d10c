/*
 * Runs the persistent Wi-Fi notification as a foreground service. onCreate registers the lazily
 * built network monitor. onStartCommand either stops everything on ACTION_STOP_NOTIFICATION, or
 * toggles Wi-Fi on ACTION_WIFI_CONTROLLER and then posts buildNotification in the foreground.
 * updateNotification redraws it under the same id while serviceFlag is set, and onDestroy
 * unregisters the same monitor instance and clears both static flags.
 */
package com.ralretia.wifi.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ralretia.wifi.R;
import com.ralretia.wifi.util.NetworkUtils;

import analytics.AnalyticsLogger;

import app.notification.NotificationIntentFactory;

import com.zallezo.gdpr.AppSettings;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The persistent notification: the Wi-Fi name and state, a Wi-Fi switch (ACTION_WIFI_CONTROLLER)
 * and shortcuts to the app, boost and detect. Its network monitor redraws it on each Wi-Fi change.
 * ACTION_STOP_NOTIFICATION (Settings, GDPR withdrawal) removes it and stops the service.
 */
public class NotificationService extends Service {
    public static final String ACTION_WIFI_CONTROLLER = "com.ralretia.wifi.ACTION_WIFI_CONTROLLER";
    public static final String ACTION_STOP_NOTIFICATION = "com.ralretia.wifi.ACTION_STOP_NOTIFICATION";
    public static final String CHANNEL_ID = "channel_notification";
    /**
     * The same id serves startForeground and notify, so each redraw replaces the shown
     * notification instead of adding another.
     */
    public static final int NOTIFICATION_ID = 12;

    /** True from onCreate to onDestroy. */
    public static boolean isRunning = false;
    /** True while the notification is shown in the foreground. */
    public static boolean serviceFlag = false;

    /**
     * Each Lazy runs its NotificationIntentFactory index once, on the first getValue, and returns
     * the cached object afterwards; buildNotification reads the five intents on every redraw
     * without rebuilding them.
     */
    public final Lazy networkMonitor = LazyKt.lazy(new NotificationIntentFactory(this, 0));
    public final Lazy wifiIntent = LazyKt.lazy(new NotificationIntentFactory(this, 1));
    public final Lazy logoIntent = LazyKt.lazy(new NotificationIntentFactory(this, 2));
    public final Lazy moreIntent = LazyKt.lazy(new NotificationIntentFactory(this, 3));
    public final Lazy boostIntent = LazyKt.lazy(new NotificationIntentFactory(this, 4));
    public final Lazy detectIntent = LazyKt.lazy(new NotificationIntentFactory(this, 5));

    /**
     * An activity opened from the notification logs which of its parts was tapped (key_source).
     */
    public static void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String source = intent.getStringExtra("key_source");
        if (source == null) {
            return;
        }
        // Removing the extra before logging means a second call with the same intent finds no
        // source and logs nothing.
        intent.removeExtra("key_source");
        AnalyticsLogger.logEvent("Notification Bar", source);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        // Withdrawing the GDPR agreement stops the notification of this channel.
        AppSettings.notificationChannel = CHANNEL_ID;
        // getValue creates the receiver here. onDestroy gets the same cached instance, which
        // unregisterReceiver needs, since an instance that was never registered makes it throw
        // IllegalArgumentException.
        NotificationService$networkMonitor$2$1 monitor = (NotificationService$networkMonitor$2$1) networkMonitor.getValue();
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // From API 33 registerReceiver takes an export flag; RECEIVER_EXPORTED lets the system's
        // Wi-Fi broadcasts reach the monitor.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(monitor, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(monitor, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When the system restarts this START_STICKY service, the intent is null, so action is
        // null and the notification is simply posted again.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_STOP_NOTIFICATION.equals(action)) {
            // stopForeground(true) removes the notification. serviceFlag is cleared before
            // stopSelf, so a monitor broadcast arriving in between does not post it again through
            // updateNotification.
            stopForeground(true);
            serviceFlag = false;
            stopSelf();
            return START_NOT_STICKY;
        }
        if (ACTION_WIFI_CONTROLLER.equals(action)) {
            switchWifi();
        }
        startForeground(NOTIFICATION_ID, buildNotification());
        serviceFlag = true;
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver((NotificationService$networkMonitor$2$1) networkMonitor.getValue());
        isRunning = false;
        serviceFlag = false;
        super.onDestroy();
    }

    /**
     * Apps may switch Wi-Fi themselves below API 29; from 29 on the system's Wi-Fi panel does it.
     */
    public final void switchWifi() {
        if (Build.VERSION.SDK_INT < 29) {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(!wifiManager.isWifiEnabled());
        } else {
            Intent panel = new Intent(Settings.Panel.ACTION_WIFI);
            // A Service is not an activity context, so startActivity needs FLAG_ACTIVITY_NEW_TASK
            // or it throws.
            panel.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(panel);
        }
    }

    /**
     * Redraws the notification, while it is shown.
     */
    public final void updateNotification() {
        // Once ACTION_STOP_NOTIFICATION or onDestroy clears serviceFlag, Wi-Fi changes no longer
        // bring the notification back.
        if (serviceFlag) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, buildNotification());
        }
    }

    public final Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel whose id already exists adds no second channel and keeps the
            // user's settings for it, so repeating this on every build is harmless. IMPORTANCE_LOW
            // shows the notification without sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.notification_bar_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
        boolean wifiEnabled = NetworkUtils.isWifiEnabled();
        String status;
        // Example: Wi-Fi off shows notification_wifi_off with the off icon. Wi-Fi on with
        // getNetworkType() returning 1 shows the SSID, and Wi-Fi on with any other type shows the
        // disconnection text; both use the on icon.
        if (!wifiEnabled) {
            status = getString(R.string.notification_wifi_off);
        } else if (NetworkUtils.getNetworkType() == 1) {
            status = NetworkUtils.getWifiSsid();
        } else {
            status = getString(R.string.disconnection);
        }
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_bar);
        views.setTextViewText(R.id.notification_status, status);
        views.setImageViewResource(R.id.notification_wifi, wifiEnabled ? R.drawable.notification_wifi_on : R.drawable.notification_wifi_off);
        views.setOnClickPendingIntent(R.id.notification_wifi, (PendingIntent) wifiIntent.getValue());
        views.setOnClickPendingIntent(R.id.notification_logo, (PendingIntent) logoIntent.getValue());
        views.setOnClickPendingIntent(R.id.notification_more, (PendingIntent) moreIntent.getValue());
        views.setOnClickPendingIntent(R.id.notification_boost, (PendingIntent) boostIntent.getValue());
        views.setOnClickPendingIntent(R.id.notification_detect, (PendingIntent) detectIntent.getValue());
        // setOngoing keeps the user from swiping it away, and setOnlyAlertOnce stops the frequent
        // redraws from alerting again. Tapping the body fires the same intent as the logo.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_logo)
                .setContent(views)
                .setContentIntent((PendingIntent) logoIntent.getValue())
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }
}
