/*
 * Watches activity lifecycle and screen state to decide when the wifi reminder component is
 * enabled, when the wifi and package receivers are registered, and when boost reminders are shown.
 * MonitorHolder keeps the one instance, and its constructor registers the screen receiver and
 * applies the current screen state at once. onActivityStarted and onActivityStopped handle
 * BaseActivity subclasses only. They post AnalyticsTask runs, update visibleActivityNames and
 * attach the connectivity receiver to main screens. ReminderTask runs read visibleActivityNames
 * and screenOn, and those tasks are cancelled and reposted with a delay.
 */
package com.ralretia.wifi.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.base.BaseActivity;
import com.ralretia.wifi.module.main.boost.BoostAppManager;
import com.ralretia.wifi.module.realtime.GeneralMonitor;
import com.ralretia.wifi.module.reminder.BoostReminderActivity;
import com.ralretia.wifi.module.reminder.WifiStateChangeMonitor;
import com.library.ad.core.AdFrequencyManager;

import kotlin.Lazy;

import app.settings.SettingsPrefs;

import tracker.ConnectivityTracker;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AppStateMonitor implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds class names, not instances, so two started instances of one class share one entry; it
     * is backed by ConcurrentHashMap, so updates need no lock.
     */
    public final Set visibleActivityNames = Collections.newSetFromMap(new ConcurrentHashMap());
    public final Set createdActivities = Collections.newSetFromMap(new ConcurrentHashMap());
    /**
     * True while the screen is interactive. It is set here from PowerManager and through the
     * screen listener's owner, and read by scheduleBoostCheck and ReminderTask kind 0.
     */
    public boolean screenOn = false;
    /**
     * A separate tracker from the screen listener: its activities set holds started main screens,
     * and its owner is the NetworkChangeReceiver registered on them.
     */
    public final ConnectivityTracker connectivityTracker = new ConnectivityTracker(12);
    /**
     * Every shown call toggles it with state 2 (disabled) or 1 (enabled) and the DONT_KILL_APP
     * flag, so the process keeps running across the switch.
     */
    public final ComponentName wifiReminderComponent = new ComponentName(MyApp.instance, WifiStateChangeMonitor.class);
    /**
     * One instance per kind, reused so that removing callbacks finds the pending run of the same
     * object.
     */
    public final ReminderTask wifiReminderTask = new ReminderTask(this, 0);
    public final ReminderTask boostCheckTask = new ReminderTask(this, 1);
    public final ReminderTask boostNoPermissionTask = new ReminderTask(this, 2);

    /**
     * Screen broadcasts only arrive on a change, so after registering the receiver the constructor
     * reads isInteractive once and applies the same on or off handling itself.
     */
    public AppStateMonitor() {
        ScreenMonitor screenMonitor = new ScreenMonitor();
        MyApp app = MyApp.instance;
        // The screen listener's owner is this monitor, which the branches below cast back to reach
        // screenOn.
        screenMonitor.listener = new ConnectivityTracker(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        if (Build.VERSION.SDK_INT >= 33) {
            com.bumptech.glide.load.resource.bitmap.SystemCompat.registerScreenReceiver(app, screenMonitor, intentFilter);
        } else {
            app.registerReceiver(screenMonitor, intentFilter);
        }
        if (((PowerManager) MyApp.instance.getSystemService("power")).isInteractive()) {
            ConnectivityTracker tracker = screenMonitor.listener;
            if (tracker != null) {
                ((AppStateMonitor) tracker.owner).screenOn = true;
                // Wifi receivers are registered only when updateState(1) returns true; the off
                // branch unregisters only when updateState(0) returns true.
                if (tracker.updateState(1)) {
                    registerWifiReceivers();
                }
            }
        } else {
            ConnectivityTracker tracker = screenMonitor.listener;
            if (tracker != null) {
                AppStateMonitor owner = (AppStateMonitor) tracker.owner;
                owner.screenOn = false;
                if (tracker.updateState(0)) {
                    owner.unregisterReceivers();
                }
            }
        }
    }

    /**
     * Carries hasPermission as the HAS_PERMISSION extra: ReminderTask kind 1 passes true and its
     * default kind passes false. On API 29 and up without overlay permission it goes through
     * NotificationHelper; otherwise BoostReminderActivity is handed to
     * AdFrequencyManager.navigateTo.
     */
    public static void showBoostReminder(AppStateMonitor appStateMonitor, boolean hasPermission) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("HAS_PERMISSION", hasPermission);
        if (Build.VERSION.SDK_INT >= 29 && !Settings.canDrawOverlays(MyApp.instance)) {
            NotificationHelper.showUninstallNotification(BoostReminderActivity.class, bundle);
        } else {
            AdFrequencyManager.navigateTo(BoostReminderActivity.class, bundle);
        }
    }

    public static int getConnectivityState() {
        return MonitorHolder.monitor.connectivityTracker.getState();
    }

    /**
     * Needs both a tracked visible activity and this package's process at importance 100
     * (IMPORTANCE_FOREGROUND). An empty set or a null process list gives false without scanning.
     */
    public static boolean isAppInForeground() {
        AppStateMonitor appStateMonitor = MonitorHolder.monitor;
        if (appStateMonitor.visibleActivityNames.isEmpty()) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) MyApp.instance.getSystemService("activity")).getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo.processName.equals(MyApp.instance.getPackageName()) && runningAppProcessInfo.importance == 100) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing below API 26. The registered flag turns repeat calls into no-ops until
     * unregisterReceivers clears it.
     */
    public static void registerWifiReceivers() {
        if (Build.VERSION.SDK_INT >= 26) {
            if (WifiReceiverRegistry.registered) {
                return;
            }
            WifiReceiverRegistry.registered = true;
            GeneralMonitor generalMonitor = WifiReceiverRegistry.packageMonitor;
            // On API 33 and up the package filter takes PACKAGE_ADDED and PACKAGE_REMOVED; below
            // that it takes only PACKAGE_REMOVED. Both filters use the package data scheme,
            // without which package broadcasts would not match.
            if (Build.VERSION.SDK_INT >= 33) {
                com.bumptech.glide.load.resource.bitmap.SystemCompat.registerWifiStateReceiver(MyApp.instance, (WifiStateChangeMonitor) ((Lazy) WifiReceiverRegistry.wifiStateReceiver).getValue(), new IntentFilter("android.net.wifi.STATE_CHANGE"));
                IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
                intentFilter.addDataScheme("package");
                intentFilter.setPriority(Integer.MAX_VALUE);
                com.bumptech.glide.load.resource.bitmap.SystemCompat.registerPackageReceiver(MyApp.instance, generalMonitor, intentFilter);
                return;
            } else {
                MyApp.instance.registerReceiver((WifiStateChangeMonitor) ((Lazy) WifiReceiverRegistry.wifiStateReceiver).getValue(), new IntentFilter("android.net.wifi.STATE_CHANGE"));
                Context context = MyApp.instance;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.setPriority(Integer.MAX_VALUE);
                intentFilter.addDataScheme("package");
                intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
                context.registerReceiver(generalMonitor, intentFilter);
                return;
            }
        }
    }

    /**
     * When getHasUsageStatsPermission() is false, it loads apps if the screen is on and runs the
     * kind 1 task after 5000 ms. When it is true, it runs the kind 2 task after 3000 ms.
     * Cancelling before posting makes a repeat call restart the delay.
     */
    public final void scheduleBoostCheck() {
        if (!UiUtils.getHasUsageStatsPermission()) {
            if (this.screenOn) {
                BoostAppManager.getInstance().loadApps();
            }
            DelayedTaskRunner.cancel(this.boostCheckTask);
            DelayedTaskRunner.postDelayed(this.boostCheckTask, 5000L);
            return;
        }
        DelayedTaskRunner.cancel(this.boostNoPermissionTask);
        DelayedTaskRunner.postDelayed(this.boostNoPermissionTask, 3000L);
    }

    /**
     * With WIFI_REMINDER off (the default is true), it only makes sure the component is disabled
     * and schedules nothing. Otherwise the pending run is removed and reposted, so a burst of
     * calls leaves one run, delayMillis after the last call.
     */
    public final void scheduleWifiReminder(long delayMillis) {
        if (!((Boolean) PrefsUtil.get("WIFI_REMINDER", Boolean.TRUE, SettingsPrefs.settingsPrefs)).booleanValue()) {
            PackageManager packageManager = MyApp.instance.getPackageManager();
            ComponentName componentName = this.wifiReminderComponent;
            if (packageManager.getComponentEnabledSetting(componentName) != 2) {
                MyApp.instance.getPackageManager().setComponentEnabledSetting(componentName, 2, 1);
            }
            return;
        }
        TaggedHandler taggedHandler = HandlerHolder.handler;
        ReminderTask reminderTask = this.wifiReminderTask;
        ((Handler) taggedHandler.delegate).removeCallbacks(reminderTask);
        ((Handler) taggedHandler.delegate).postDelayed(reminderTask, delayMillis);
    }

    /**
     * A size of 0 or 1 after the update schedules the reminder check at once. Example: with two
     * screens visible, stopping one leaves 1 and triggers the check; with three visible, stopping
     * one leaves 2 and does not.
     */
    public final void trackActivity(Activity activity, boolean visible) {
        String name = activity.getClass().getName();
        Set set = this.visibleActivityNames;
        if (visible) {
            set.add(name);
        } else {
            set.remove(name);
        }
        if (set.size() <= 1) {
            scheduleWifiReminder(0L);
        }
    }

    /**
     * Runs the reminder check first. With screenOn false, ReminderTask kind 0 then disables the
     * component unless WifiReminderActivity is the only visible screen.
     */
    public final void unregisterReceivers() {
        scheduleWifiReminder(0L);
        if (Build.VERSION.SDK_INT >= 26) {
            // The flag is cleared before unregistering, and both receivers are removed together
            // because registerWifiReceivers adds them together.
            if (WifiReceiverRegistry.registered) {
                WifiReceiverRegistry.registered = false;
                MyApp.instance.unregisterReceiver((WifiStateChangeMonitor) ((Lazy) WifiReceiverRegistry.wifiStateReceiver).getValue());
                MyApp.instance.unregisterReceiver(WifiReceiverRegistry.packageMonitor);
                return;
            }
            return;
        }
        Object wifiStateReceiver = WifiReceiverRegistry.wifiStateReceiver;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        this.createdActivities.add(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        this.createdActivities.remove(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * Main screens join the tracker's activities set and get the tracker's owner, a
     * NetworkChangeReceiver, registered on their own context for CONNECTIVITY_CHANGE.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        TaggedHandler taggedHandler = HandlerHolder.handler;
        ((Handler) taggedHandler.delegate).post(new AnalyticsTask(activity, 0));
        trackActivity(activity, true);
        BaseActivity baseActivity = (BaseActivity) activity;
        if (baseActivity.isMainScreen()) {
            ConnectivityTracker connectivityTracker = this.connectivityTracker;
            ((HashSet) connectivityTracker.activities).add(baseActivity);
            connectivityTracker.getState();
            NetworkChangeReceiver receiver = (NetworkChangeReceiver) connectivityTracker.owner;
            if (Build.VERSION.SDK_INT >= 33) {
                com.bumptech.glide.load.resource.bitmap.SystemCompat.registerConnectivityReceiver(baseActivity, receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            } else {
                baseActivity.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) activity;
        if (baseActivity.isMainScreen()) {
            // Each main screen that registered the receiver in onActivityStarted unregisters it
            // here once, so two main-screen stops each undo their own register.
            if (((HashSet) this.connectivityTracker.activities).contains(baseActivity)) {
                baseActivity.unregisterReceiver((NetworkChangeReceiver) this.connectivityTracker.owner);
            }
            ((HashSet) this.connectivityTracker.activities).remove(baseActivity);
        }
        // Stop runs the start steps in reverse order: the receiver is removed first, then
        // visibility is dropped, and the analytics stop task is posted last.
        trackActivity(activity, false);
        TaggedHandler taggedHandler = HandlerHolder.handler;
        ((Handler) taggedHandler.delegate).post(new AnalyticsTask(activity, 1));
    }
}
