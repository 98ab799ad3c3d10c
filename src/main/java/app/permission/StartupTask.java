/*
 * Runs one of two startup steps on MainActivity, chosen by the step number given at construction.
 * Step 0 builds the usage stats permission helper on the activity if it is missing. It then
 * prompts for the first permission not yet granted, unless a denial was stored earlier. Any other
 * step decides whether to show a self-ad dialog, using the ad state and a '#'-separated package
 * list read from preferences. Once a dialog is shown it sets the activity's exitAdShown flag, so
 * later runs skip the ad.
 */
package app.permission;

import android.app.Activity;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.ad.self.SelfAdManager;
import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.util.NetworkUtils;
import com.ralretia.wifi.util.PrefsUtil;

import com.ralretia.wifi.ad.self.SelfAdConfig;
import com.ralretia.wifi.ad.self.SelfAdPreference;
import com.ralretia.wifi.ad.self.SelfAdPreference.AdConfigItem;
import permissionhint.BoostPermissionHint;
import permissionhint.UsageStatsPermissionHelper;
import prefs.AppPrefs;
import uidialog.BaseDialog;

public final class StartupTask implements Runnable {
    public final int step;
    public final MainActivity activity;

    public StartupTask(MainActivity mainActivity, int i) {
        this.step = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        boolean shown = false;
        MainActivity mainActivity = this.activity;
        switch (this.step) {
            case 0:
                // The helper is created once and cached on the activity, with a
                // BoostPermissionHint attached as its dialog.
                if (mainActivity.usagePermissionHelper == null) {
                    UsageStatsPermissionHelper newHelper = new UsageStatsPermissionHelper(mainActivity, UsageStatsPermissionHelper.usagePermissions);
                    newHelper.hint = new BoostPermissionHint(newHelper);
                    mainActivity.usagePermissionHelper = newHelper;
                }
                UsageStatsPermissionHelper helper = mainActivity.usagePermissionHelper;
                // Stops at the first permission that checkSelfPermission does not report as
                // granted (0), and does nothing when all of them are granted.
                for (String str : helper.permissions) {
                    if (ContextCompat.checkSelfPermission(MyApp.instance, str) != 0) {
                        // The denial key joins all the helper's permissions with underscores, so
                        // permissions A and B give PermissionDenied_A_B. Once that flag is set,
                        // this step returns without prompting.
                        if (((Boolean) PrefsUtil.get("PermissionDenied_" + TextUtils.join("_", helper.permissions), Boolean.FALSE, AppPrefs.preferences)).booleanValue()) {
                            return;
                        }
                        Activity activity = helper.activity;
                        if (activity.isFinishing()) {
                            return;
                        }
                        // The hint dialog takes precedence, and the system request is made only
                        // when no hint is set.
                        BaseDialog baseDialog = helper.hint;
                        if (baseDialog != null) {
                            baseDialog.show();
                            return;
                        } else {
                            ActivityCompat.requestPermissions(activity, helper.permissions, helper.requestCode);
                            return;
                        }
                    }
                }
                return;
            default:
                // Returning early here lets this task show the self-ad at most once per activity
                // instance.
                if (mainActivity.isFinishing() || mainActivity.exitAdShown) {
                    return;
                }
                int mode = SelfAdPreference.getSelfAdState();
                String config = (String) PrefsUtil.get("SELF_AD_INIT_CONFIG", "", SelfAdPreference.SHARED_PREFERENCES);
                // An empty stored config falls back to the built-in package list; otherwise the
                // config is split on '#', so "a#b" gives two entries.
                String[] split = TextUtils.isEmpty(config) ? SelfAdConfig.sPackageList : config.split("#");
                // The slot passed on is 2 for a single-entry list and 1 otherwise.
                int slot = split.length == 1 ? 2 : 1;
                if (mode == 1) {
                    if (split.length == 1) {
                        String entry = split[0];
                        if (!NetworkUtils.isPackageInstalled(entry)) {
                            AdConfigItem item = SelfAdPreference.getSelfAdConfigItem(entry);
                            // When the entry has no stored config item, nothing is updated or
                            // shown.
                            if (item != null) {
                                int state = item.shownTimes;
                                // At shownTimes 0 it records the first show time and shows the
                                // dialog with false, and at 1 it shows the dialog with true. Any
                                // higher count only updates the state.
                                if (state != 0) {
                                    if (state != 1) {
                                        SelfAdManager.updateEntryState(4, slot, slot, entry);
                                    } else {
                                        SelfAdManager.updateEntryState(4, 2, slot, entry);
                                        SelfAdManager.showDialog(mainActivity, entry, true);
                                        shown = true;
                                    }
                                } else {
                                    PrefsUtil.put("SELF_AD_FIRST_SHOW_TIME", System.currentTimeMillis(), SelfAdPreference.SHARED_PREFERENCES);
                                    SelfAdManager.updateEntryState(2, 1, slot, entry);
                                    SelfAdManager.showDialog(mainActivity, entry, false);
                                    shown = true;
                                }
                            }
                        } else {
                            SelfAdManager.updateEntryState(4, slot, slot, entry);
                        }
                    } else {
                        String primary = split[0];
                        String secondary = split[1];
                        // With two entries, an uninstalled first entry gets showAdIfNeeded first.
                        // showSelfAd with both entries runs when that shows nothing or when the
                        // first entry is installed.
                        if (!NetworkUtils.isPackageInstalled(primary)) {
                            shown = SelfAdManager.showAdIfNeeded(mainActivity, primary, slot, false);
                            if (!shown) {
                                shown = SelfAdManager.showSelfAd(mainActivity, slot, primary, secondary);
                            }
                        } else {
                            shown = SelfAdManager.showSelfAd(mainActivity, slot, primary, secondary);
                        }
                    }
                } else {
                    // A list [a, b] targets b and a list [a] targets a. The target is passed to
                    // showAdIfNeeded with true here, while the mode 1 branch passes false.
                    String target = split.length == 1 ? split[0] : split[1];
                    if (!NetworkUtils.isPackageInstalled(target)) {
                        shown = SelfAdManager.showAdIfNeeded(mainActivity, target, slot, true);
                    } else {
                        SelfAdManager.updateEntryState(4, slot, slot, target);
                    }
                }
                // Setting exitAdShown makes the check at the top of this branch return early on
                // later runs.
                if (shown) {
                    mainActivity.exitAdShown = true;
                    return;
                }
                return;
        }
    }
}
