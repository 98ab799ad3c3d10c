/*
 * Delayed check of which AppStateMonitor keeps one reused instance per kind; each run reads the
 * monitor's visibleActivityNames, screenOn and wifiReminderComponent.
 */
package com.ralretia.wifi.util;

import android.content.ComponentName;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.module.main.boost.BoostAppManager;
import com.ralretia.wifi.module.reminder.WifiReminderActivity;

import boost.BoostConstants;

import java.util.Set;

public final class ReminderTask implements Runnable {
    public final int kind;
    public final AppStateMonitor monitor;

    public ReminderTask(AppStateMonitor appStateMonitor, int kind) {
        this.kind = kind;
        this.monitor = appStateMonitor;
    }

    // kind 0 toggles the wifi reminder component, kind 1 checks the boost list, others show the boost reminder without permission
    @Override // java.lang.Runnable
    public final void run() {
        AppStateMonitor appStateMonitor = this.monitor;
        switch (this.kind) {
            case 0:
                Set set = appStateMonitor.visibleActivityNames;
                ComponentName componentName = appStateMonitor.wifiReminderComponent;
                // The component is enabled only when no tracked activity is visible and the screen
                // is on. Otherwise, unless WifiReminderActivity is the only visible screen, a
                // local CLOSE_ACTION broadcast is sent and the component is disabled. Example:
                // screen off with only WifiReminderActivity visible changes nothing.
                if (!set.isEmpty() || !appStateMonitor.screenOn) {
                    if (set.size() != 1 || !set.contains(WifiReminderActivity.class.getName())) {
                        LocalBroadcastManager.getInstance(MyApp.instance).sendBroadcast(new Intent(WifiReminderActivity.CLOSE_ACTION));
                        if (MyApp.instance.getPackageManager().getComponentEnabledSetting(componentName) != 2) {
                            MyApp.instance.getPackageManager().setComponentEnabledSetting(componentName, 2, 1);
                        }
                    }
                    return;
                }
                // Enables only from the disabled state, so a default or already enabled setting is
                // left alone.
                if (MyApp.instance.getPackageManager().getComponentEnabledSetting(componentName) == 2) {
                    MyApp.instance.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    return;
                }
                return;
            case 1:
                int size = BoostAppManager.getInstance().apps.size();
                // With fewer than MIN_APP_COUNT listed apps, no reminder is shown and nothing is
                // rescheduled.
                if (size >= BoostConstants.MIN_APP_COUNT) {
                    AppStateMonitor.showBoostReminder(appStateMonitor, true);
                }
                return;
            default:
                AppStateMonitor.showBoostReminder(appStateMonitor, false);
                return;
        }
    }
}
