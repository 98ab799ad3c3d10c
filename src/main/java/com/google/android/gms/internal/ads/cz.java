/*
 * Main-looper handler that retries the config fetch: message 0 calls fetchRemoteConfig on the
 * handler's target, and any other message code is ignored.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.config.ConfigResponseHandler;
import app.config.RemoteConfigManager;

/**
 * Retries a failed remote-config fetch: message 0 fetches again.
 */
public final class cz extends Handler {
    public final ConfigResponseHandler handler;

    public cz(ConfigResponseHandler handler) {
        // Bound to the main looper, so the retried fetch runs on the main thread whichever thread
        // posts it.
        super(Looper.getMainLooper());
        this.handler = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            ((RemoteConfigManager) handler.target).fetchRemoteConfig();
        }
    }
}
