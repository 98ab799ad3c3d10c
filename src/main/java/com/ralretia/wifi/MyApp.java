package com.ralretia.wifi;

import android.app.Application;

import ads.appopen.AppOpenAdManager;
import app.task.DispatchTask;

import com.ralretia.wifi.util.MonitorHolder;

/**
 * The application: holds itself for the code that needs a Context, registers the activity-state
 * monitor and runs the start-up task.
 */
public class MyApp extends Application {
    public static MyApp instance;
    /** AdMob's app-open ad, created by the start-up task. */
    public static AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(MonitorHolder.monitor);
        new DispatchTask(this, 11).run();
    }
}
