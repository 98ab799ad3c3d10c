package com.ralretia.wifi.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.library.ad.utils.AdUtil;

import app.config.RemoteConfigManager;

/**
 * Registered while offline; once the network is back it unregisters and kind 7 fetches the
 * remote config again.
 */
public final class NetworkReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public NetworkReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AdUtil.isNetworkAvailable()) return;
        context.unregisterReceiver(this);
        if (kind == 7) ((RemoteConfigManager) owner).fetchRemoteConfig();
    }
}
