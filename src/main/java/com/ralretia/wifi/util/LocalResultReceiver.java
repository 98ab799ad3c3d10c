package com.ralretia.wifi.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The main screen's local receiver of "action_from_result" (kind 8, target MainActivity): back from
 * a result screen, the network state is handed to the main screen again.
 */
public final class LocalResultReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public LocalResultReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppStateMonitor.getConnectivityState();
    }
}
