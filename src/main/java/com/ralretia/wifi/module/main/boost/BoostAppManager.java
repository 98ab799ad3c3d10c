package com.ralretia.wifi.module.main.boost;

import com.ralretia.wifi.model.AppInfo;
import com.ralretia.wifi.util.AppScanTask;
import com.ralretia.wifi.util.PrioritizedTask;
import com.ralretia.wifi.util.TaskExecutor;
import com.ralretia.wifi.util.TaskResultListener;

import java.util.ArrayList;
import java.util.Observable;

/**
 * Holds the running third-party apps that a boost can stop. loadApps scans them in the background
 * (AppScanTask 1); TaskResultListener kind 1 swaps the result into apps and calls refresh, which
 * tells the observers.
 */
public final class BoostAppManager extends Observable {
    private static BoostAppManager instance;

    public final ArrayList<AppInfo> apps = new ArrayList<>();
    public volatile boolean loading = false;

    public static synchronized BoostAppManager getInstance() {
        if (instance == null) {
            instance = new BoostAppManager();
        }
        return instance;
    }

    /**
     * One scan at a time: a call while a scan runs does nothing.
     */
    public void loadApps() {
        if (loading) {
            return;
        }
        loading = true;
        TaskExecutor.execute(new PrioritizedTask(new AppScanTask(1)), new TaskResultListener(this, 1));
    }

    /**
     * Loads the list afresh for a boost started from outside the main button.
     */
    public void prepare() {
        loadApps();
    }

    public void refresh() {
        setChanged();
        notifyObservers(apps);
    }
}
