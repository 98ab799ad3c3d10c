package com.ralretia.wifi.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * NotificationService's network monitor: each Wi-Fi state or connection change redraws the
 * notification.
 */
public final class NotificationService$networkMonitor$2$1 extends BroadcastReceiver {
    public final NotificationService service;

    public NotificationService$networkMonitor$2$1(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.updateNotification();
    }
}
