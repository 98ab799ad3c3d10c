package com.ralretia.wifi.module.realtime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.util.NotificationHelper;
import com.ralretia.wifi.util.PrefsUtil;

import app.settings.SettingsPrefs;

import crashreport.PermissionCheck;

/**
 * Package events while the screen is on (registered by AppStateMonitor on API 26+): an uninstalled
 * app gives the uninstall reminder, a newly installed one the real-time protection reminder (API
 * 33+ only also listens for PACKAGE_ADDED). Each is a notification that opens the main screen's
 * detect route (an uninstall's own, "uninstall_detect"), and is on while its setting is.
 */
public final class GeneralMonitor extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // An update removes and adds the same package: it is neither an uninstall nor a new app.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        boolean remind;
        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            remind = PermissionCheck.isUninstallReminderEnabled();
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            remind = PrefsUtil.get("REALTIME_PROTECTION", Boolean.TRUE, SettingsPrefs.settingsPrefs);
        } else {
            return;
        }
        if (remind) {
            Bundle bundle = new Bundle();
            bundle.putString("outer_operation_type", Intent.ACTION_PACKAGE_REMOVED.equals(action) ? "uninstall_detect" : "shortcut_detect");
            NotificationHelper.showUninstallNotification(MainActivity.class, bundle);
        }
    }
}
