/*
 * Handles a click on a button of MainActivity's permission dialog, where the mode given at
 * construction picks which system settings screen opens. In both modes the dialog is dismissed
 * first. The settings intent is then launched for a result, so the activity can tell the two
 * returns apart by request code.
 */
package app.permission;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.ralretia.wifi.module.main.MainActivity;
import com.safedk.android.utils.Logger;

public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public SettingsClickListener(MainActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 opens this app's details page with request code 1616, and any other mode opens
        // the overlay permission screen for this package with request code 1617.
        switch (this.mode) {
            case 0:
                MainActivity activity = this.activity;
                activity.permissionDialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null));
                safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity, intent, 1616);
                return;
            default:
                MainActivity mainActivity = this.activity;
                mainActivity.permissionDialog.dismiss();
                safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(mainActivity, new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + mainActivity.getPackageName())), 1617);
                return;
        }
    }

    /**
     * Logs the call and then forwards it to startActivityForResult, but a null intent returns
     * without launching anything.
     */
    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity componentActivity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        componentActivity.startActivityForResult(intent, i);
    }
}
