package com.ralretia.wifi.module.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.ralretia.wifi.util.DelayedTaskRunner;
import com.ralretia.wifi.util.NetworkUtils;
import com.ralretia.wifi.util.PrefsUtil;

import app.settings.SettingsPrefs;

import app.notification.DetailedStateMap;

import ui.reminder.AppEventDispatcher;

/**
 * Wi-Fi state changes (android.net.wifi.STATE_CHANGE), as a manifest receiver that ReminderTask 0
 * enables only while the app is in the background with the screen on, and on API 26+ as the run-time
 * receiver of WifiReceiverRegistry. A connection may open the Wi-Fi reminder while its setting is on;
 * a disconnection closes it a moment later unless the Wi-Fi comes back first.
 */
public final class WifiStateChangeMonitor extends BroadcastReceiver {
    public static final long CLOSE_DELAY = 3000L;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Registering for this sticky broadcast hands over the current state at once: that is no
        // new connection.
        if (isInitialStickyBroadcast() || !WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (networkInfo == null) {
            return;
        }
        AppEventDispatcher dispatcher = AppEventDispatcher.getInstance();
        switch (DetailedStateMap.$SwitchMap$android$net$NetworkInfo$DetailedState[networkInfo.getDetailedState().ordinal()]) {
            case 1:
                String ssid = NetworkUtils.getWifiSsid();
                // Settings' WiFi reminder switch (WIFI_REMINDER, on by default) holds for this
                // receiver too.
                if (!"unknown".equals(ssid) && PrefsUtil.get("WIFI_REMINDER", Boolean.TRUE, SettingsPrefs.settingsPrefs)) {
                    dispatcher.showReminderIfNeeded(ssid);
                }
                break;
            case 2:
                // showReminderIfNeeded cancels this close when the Wi-Fi connects again.
                DelayedTaskRunner.postDelayed((Runnable) dispatcher.delegate, CLOSE_DELAY);
                break;
        }
    }
}
