/*
 * Permission hint built on a UsageStatsPermissionHelper that logs the analytics pair "Boost
 * Permission Popup" / "Boost Permission Popup Show" each time onShow runs.
 */
package permissionhint;

import com.ralretia.wifi.permission.core.BasePermissionHint;
import analytics.AnalyticsLogger;

public final class BoostPermissionHint extends BasePermissionHint {
    public BoostPermissionHint(UsageStatsPermissionHelper usageStatsPermissionHelper) {
        super(usageStatsPermissionHelper);
    }

    @Override // com.ralretia.wifi.permission.core.BasePermissionHint
    public final void onShow() {
        AnalyticsLogger.logEvent("Boost Permission Popup", "Boost Permission Popup Show");
    }
}
