/*
 * Routes clicks on settings screen views to a SettingsActivity handler chosen by the index fixed
 * at construction. Indexes 0 to 6 each reach one handler, and any other value, negatives included,
 * calls onClickManage.
 */
package app.settings;

import android.view.View;

import com.ralretia.wifi.module.setting.SettingsActivity;

import click.ViewClickBase;

public final class SettingsClickHandler extends ViewClickBase {
    public final int index;
    public final SettingsActivity activity;

    public SettingsClickHandler(SettingsActivity settingsActivity, int i) {
        this.index = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onViewClick(View view) {
        // Example: index 5 calls onClickUpdate, while index 7 or -1 calls onClickManage. The
        // clicked view is not used.
        switch (this.index) {
            case 0:
                this.activity.onClickUninstallReminder();
                return;
            case 1:
                this.activity.onClickToggleNotification();
                return;
            case 2:
                this.activity.onClickWifiReminder();
                return;
            case 3:
                this.activity.onClickBoostReminder();
                return;
            case 4:
                this.activity.onClickRealTimeProtection();
                return;
            case 5:
                this.activity.onClickUpdate();
                return;
            case 6:
                this.activity.onClickAbout();
                return;
            default:
                this.activity.onClickManage();
                return;
        }
    }
}
