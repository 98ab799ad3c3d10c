package com.bumptech.glide.load.resource.bitmap;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.R;

/**
 * The app's API 26+ helpers: receiver registration with the export flag that API 33 asks for (the
 * broadcasts are the system's), and the notification channel of the reminders.
 */
public final class SystemCompat {
    /** The last sticky broadcast that matches filter, registering no receiver. */
    public static Intent stickyIntent(Context context, IntentFilter filter) {
        return context.registerReceiver(null, filter, Context.RECEIVER_EXPORTED);
    }

    /** The screen receiver. */
    public static Intent registerScreenReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /** The Wi-Fi state receiver. */
    public static Intent registerWifiStateReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /** The package added/removed receiver. */
    public static Intent registerPackageReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /** The connectivity receiver of the main screen. */
    public static Intent registerConnectivityReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /** The channel "channel_01" of the reminder notifications. */
    public static NotificationChannel reminderChannel() {
        return new NotificationChannel("channel_01", MyApp.instance.getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH);
    }
}
