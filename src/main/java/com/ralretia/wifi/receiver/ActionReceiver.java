package com.ralretia.wifi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralretia.wifi.module.reminder.WifiReminderActivity;

import java.util.ArrayList;
import java.util.HashSet;

import ui.reminder.WifiReminderActivityRef;

/**
 * The Wi-Fi reminder's local receiver: actions holds the actions it is registered for (non-empty
 * while registered), and CLOSE_ACTION closes the reminder.
 */
public final class ActionReceiver extends BroadcastReceiver {
    public final WifiReminderActivityRef ref;
    public final HashSet<String> actions = new HashSet<>();
    public final ArrayList<Runnable> handlers = new ArrayList<>();

    public ActionReceiver(WifiReminderActivityRef ref) {
        this.ref = ref;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiReminderActivity.CLOSE_ACTION.equals(intent.getAction())) {
            ref.activity.closeReminder();
        }
    }
}
