package com.ralretia.wifi.module.main.exitreminder;

import android.view.View;

import analytics.AnalyticsLogger;

import app.storage.AdClickListener;

import com.library.ad.core.AdEventListener2;
import com.ralretia.wifi.R;
import com.ralretia.wifi.module.main.MainActivity;

import uidialog.BaseDialog;

/**
 * The dialog offered on leaving the main screen (MainActivity.allowsBackPress fills its texts and
 * its native ad): the action runs the offered feature, cancel leaves the app.
 */
public final class ExitReminderDialog extends BaseDialog implements View.OnClickListener {
    public final MainActivity activity;
    public final ExitReminderContent content;
    /** The listener of the dialog's native ad (the exit-reminder native events). */
    public final AdEventListener2 adCallback = new AdClickListener(1);

    public ExitReminderDialog(MainActivity activity, ExitReminderType type) {
        super(activity);
        this.activity = activity;
        this.content = type;
    }

    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_exit_reminder, null);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.action) {
            AnalyticsLogger.logEvent("Exit Reminder", content.actionEvent);
            if (content == ExitReminderType.DETECT) {
                activity.openDetect("exit_reminder_detect");
            } else if (content == ExitReminderType.BOOST) {
                activity.openBoost(activity.defaultBoostType);
            } else {
                activity.openDeviceList();
            }
        } else {
            AnalyticsLogger.logEvent("Exit Reminder", content.exitEvent);
            activity.finish();
        }
    }
}
