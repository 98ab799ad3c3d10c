package com.ralretia.wifi.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tracker.ConnectivityTracker;

/**
 * Registered on the main screen while it is started (AppStateMonitor.onActivityStarted): each
 * CONNECTIVITY_CHANGE hands the network state to the tracker's activities.
 */
public final class NetworkChangeReceiver extends BroadcastReceiver {
    public final ConnectivityTracker tracker;

    public NetworkChangeReceiver(ConnectivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        tracker.getState();
    }
}
