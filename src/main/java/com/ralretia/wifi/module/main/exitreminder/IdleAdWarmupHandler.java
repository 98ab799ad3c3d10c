/*
 * Preloads ad placement "13" when the message queue is idle.
 */
package com.ralretia.wifi.module.main.exitreminder;

import android.os.MessageQueue;

import com.google.android.gms.internal.ads.AdPlacement;

public final class IdleAdWarmupHandler implements MessageQueue.IdleHandler {
    @Override
    public final boolean queueIdle() {
        new AdPlacement("13").preload();
        // Returning false removes the handler after it runs, so each registration preloads only
        // once.
        return false;
    }
}
