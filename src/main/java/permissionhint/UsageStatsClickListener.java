/*
 * Click handler that closes the given permission hint activity. type picks a branch, but each
 * branch reads UsageStatsPermissionHintActivity.hintType and calls finish, so any type value
 * closes the activity the same way.
 */
package permissionhint;

import android.view.View;

import com.ralretia.wifi.base.BaseDialogActivity;
import com.ralretia.wifi.permission.usagestats.UsageStatsPermissionHintActivity;

public final class UsageStatsClickListener implements View.OnClickListener {
    public final int type;
    public final UsageStatsPermissionHintActivity activity;

    public UsageStatsClickListener(UsageStatsPermissionHintActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Held as a BaseDialogActivity, and finish is the only call made on it.
        BaseDialogActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                int hintType = UsageStatsPermissionHintActivity.hintType;
                activity.finish();
                break;
            }
            default: {
                int hintType = UsageStatsPermissionHintActivity.hintType;
                activity.finish();
                break;
            }
        }
    }
}
