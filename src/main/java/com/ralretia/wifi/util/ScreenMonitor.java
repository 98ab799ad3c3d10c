package com.ralretia.wifi.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.settings.SettingsPrefs;

import tracker.ConnectivityTracker;

/**
 * Follows the screen for AppStateMonitor, as its constructor does for the state at start: screen on
 * registers the Wi-Fi and package receivers, screen off unregisters them, and unlocking the phone
 * (USER_PRESENT) schedules the boost check while the BOOST_REMINDER setting is on.
 */
public final class ScreenMonitor extends BroadcastReceiver {
    public ConnectivityTracker listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityTracker tracker = listener;
        String action = intent.getAction();
        if (tracker == null || action == null) {
            return;
        }
        AppStateMonitor owner = (AppStateMonitor) tracker.owner;
        switch (action) {
            case Intent.ACTION_SCREEN_ON:
                owner.screenOn = true;
                if (tracker.updateState(1)) {
                    AppStateMonitor.registerWifiReceivers();
                }
                break;
            case Intent.ACTION_SCREEN_OFF:
                owner.screenOn = false;
                if (tracker.updateState(0)) {
                    owner.unregisterReceivers();
                }
                break;
            case Intent.ACTION_USER_PRESENT:
                if (PrefsUtil.get("BOOST_REMINDER", Boolean.TRUE, SettingsPrefs.settingsPrefs)) {
                    owner.scheduleBoostCheck();
                }
                break;
        }
    }
}
