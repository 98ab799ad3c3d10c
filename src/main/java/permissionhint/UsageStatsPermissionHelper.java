/*
 * Stores the activity and permission names for a usage-stats permission request with the fixed
 * request code 101. The class also holds the static usage-stats permission name and a static shown
 * flag, and hint is left null by the constructor.
 */
package permissionhint;

import android.app.Activity;
import android.text.TextUtils;

import com.ralretia.wifi.permission.core.BasePermissionHint;
import com.google.android.gms.measurement.internal.n_2;

import java.util.ArrayList;

public final class UsageStatsPermissionHelper {
    public static final String[] usagePermissions = {"android:get_usage_stats"};
    public static boolean shown;
    public final Activity activity;
    public final String[] permissions;
    public final int requestCode;
    public BasePermissionHint hint;

    public UsageStatsPermissionHelper(Activity activity, String[] permissions) {
        ArrayList arrayList = new ArrayList();
        this.activity = activity;
        // Fixed at 101 whatever permissions are passed.
        this.requestCode = 101;
        this.permissions = permissions;
        TextUtils.join("_", permissions);
        arrayList.add(new n_2(12));
    }
}
