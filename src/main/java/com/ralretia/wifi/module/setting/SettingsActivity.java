/*
 * Settings screen whose rows toggle the Wi-Fi reminder, real-time protection, boost reminder,
 * uninstall reminder and notification toggle. Each row's checkbox and on/off label mirror a flag
 * in SettingsPrefs.settingsPrefs. The uninstall reminder is the exception: it is read from
 * PermissionCheck and written as 1 or 0 under "uninstall" in UninstallHelper.uninstallPrefs.
 * setupContent reads each flag with a default, shows it and writes most of them back, so defaults
 * become stored values. Further rows open the about screen, Play Store subscription pages, the
 * store listing for updates and a GDPR handler. onDestroy clears ACCESSIBILITY_CARD_VALID when the
 * super booster flag was on at setup and is off by the time the screen closes.
 */
package com.ralretia.wifi.module.setting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.storage.UninstallHelper;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.R;
import com.ralretia.wifi.base.BaseBackActivity;
import com.ralretia.wifi.notification.NotificationService;
import com.ralretia.wifi.util.NetworkUtils;
import com.ralretia.wifi.util.PrefsUtil;
import com.google.android.gms.internal.ads.bz;
import com.safedk.android.utils.Logger;

import app.settings.GdprClickListener;
import app.settings.SettingsPrefs;

import app.versioning.ObjectWrapper;

import app.billing.MembershipStore;

import crashreport.PermissionCheck;

import java.util.List;

public class SettingsActivity extends BaseBackActivity {

    public static final int DEFAULT_MODE = 0;

    @BindView(R.id.wifi_reminder_checkbox)
    CheckBox mWifiReminderCheckBox;
    @BindView(R.id.wifi_reminder_status)
    TextView mWifiReminderStatus;
    @BindView(R.id.boost_reminder_checkbox)
    CheckBox mBoostReminderCheckBox;
    @BindView(R.id.boost_reminder_status)
    TextView mBoostReminderStatus;
    @BindView(R.id.real_time_protection_checkbox)
    CheckBox mRealTimeProtectionCheckBox;
    @BindView(R.id.real_time_protection_status)
    TextView mRealTimeProtectionStatus;
    @BindView(R.id.uninstall_reminder_view)
    RelativeLayout mUninstallReminderView;
    @BindView(R.id.uninstall_reminder_checkbox)
    CheckBox mUninstallReminderCheckBox;
    @BindView(R.id.uninstall_reminder_status)
    TextView mUninstallReminderStatus;
    @BindView(R.id.toggle_notification_checkbox)
    CheckBox mToggleNotificationCheckBox;
    @BindView(R.id.toggle_notification_status)
    TextView mToggleNotificationStatus;
    @BindView(R.id.gdpr)
    LinearLayout mGdpr;
    /**
     * When left empty, the subscription URL in onClickManage carries an empty sku value.
     */
    public String subscriptionSku = "";
    public bz gdprForm;

    /**
     * Holds SUPTER_BOOSTER as read in setupContent; onDestroy compares it with the value stored at
     * that point.
     */
    public boolean superBoosterEnabled;

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.settings);
    }

    @Override
    public final void setupContent(FrameLayout view) {
        View.inflate(this, R.layout.activity_setting, view);
        // Binding must follow the inflate into the container and come before any bound field is
        // used below.
        ButterKnife.bind(this);
        SharedPreferences prefs = SettingsPrefs.settingsPrefs;
        Boolean wifiReminder = (Boolean) PrefsUtil.get("WIFI_REMINDER", Boolean.TRUE, prefs);
        boolean enabled = wifiReminder;
        mWifiReminderCheckBox.setChecked(enabled);
        mWifiReminderStatus.setText(enabled ? R.string.on : R.string.off);
        // Writing the read value back stores the default true on the first open, so the key exists
        // from then on.
        PrefsUtil.put("WIFI_REMINDER", wifiReminder, prefs);
        enabled = false;
        try {
            enabled = (Boolean) PrefsUtil.get("REALTIME_PROTECTION", Boolean.TRUE, prefs);
        } catch (ExceptionInInitializerError e) {
            // protection stays off when the stored value cannot be read
        }
        mRealTimeProtectionCheckBox.setChecked(enabled);
        mRealTimeProtectionStatus.setText(enabled ? R.string.on : R.string.off);
        // Writes back exactly what is shown, so a read that threw stores false.
        PrefsUtil.put("REALTIME_PROTECTION", enabled, SettingsPrefs.settingsPrefs);
        // The setter also writes BOOST_REMINDER back, in the same way as the two flags above.
        setBoostReminderState((Boolean) PrefsUtil.get("BOOST_REMINDER", Boolean.TRUE, SettingsPrefs.settingsPrefs));
        gdprForm = new bz(this, new ObjectWrapper(this, 1));
        // sync is false because the state comes from PermissionCheck and needs no write back to
        // UninstallHelper.uninstallPrefs.
        setUninstallReminderState(PermissionCheck.isUninstallReminderEnabled(), false);
        // Read only, never written here, with false as its default.
        superBoosterEnabled = (Boolean) PrefsUtil.get("SUPTER_BOOSTER", Boolean.FALSE, SettingsPrefs.settingsPrefs);
        // Going through the setter means every opening of the screen also starts or stops the
        // notification service to match the stored flag.
        setToggleNotificationState((Boolean) PrefsUtil.get("TOGGLE_NOTIFICATION", Boolean.TRUE, SettingsPrefs.settingsPrefs));

        mGdpr.setOnClickListener(new GdprClickListener(this, 0));
    }

    /**
     * Stores the flag first. true calls AppHelper.startNotificationService; false sends the stop
     * action to NotificationService through startService on the application context. The service
     * call is made on every invocation, whatever isRunning reads.
     */
    public final void setToggleNotificationState(boolean enabled) {
        mToggleNotificationCheckBox.setChecked(enabled);
        mToggleNotificationStatus.setText(enabled ? R.string.on : R.string.off);
        PrefsUtil.put("TOGGLE_NOTIFICATION", enabled, SettingsPrefs.settingsPrefs);

        if (enabled) {
            boolean running = NotificationService.isRunning;
            com.google.firebase.AppHelper.startNotificationService();
        } else {
            boolean running = NotificationService.isRunning;
            Context context = MyApp.instance;
            Intent stopIntent = new Intent(context, NotificationService.class);
            // The stop is requested by delivering ACTION_STOP_NOTIFICATION to the service, not by
            // calling stopService.
            stopIntent.setAction("com.ralretia.wifi.ACTION_STOP_NOTIFICATION");
            context.startService(stopIntent);
        }
    }

    public final void setBoostReminderState(boolean enabled) {
        mBoostReminderCheckBox.setChecked(enabled);
        mBoostReminderStatus.setText(enabled ? R.string.on : R.string.off);
        SharedPreferences prefs = SettingsPrefs.settingsPrefs;
        PrefsUtil.put("BOOST_REMINDER", enabled, SettingsPrefs.settingsPrefs);
    }

    /**
     * setupContent passes sync false; the row click passes true, so only user toggles are
     * persisted, as the int 1 or 0.
     */
    public final void setUninstallReminderState(boolean enabled, boolean sync) {
        mUninstallReminderCheckBox.setChecked(enabled);
        mUninstallReminderStatus.setText(enabled ? R.string.on : R.string.off);
        if (sync) {
            PrefsUtil.put("uninstall", enabled ? 1 : 0, UninstallHelper.uninstallPrefs);
        }
    }

    @Override
    public final void onDestroy() {
        // For example, if SUPTER_BOOSTER was true at setup and is false now,
        // ACCESSIBILITY_CARD_VALID becomes false. If it was false at setup, nothing is written,
        // even if it changed afterwards.
        if (superBoosterEnabled) {
            boolean enabled = (Boolean) PrefsUtil.get("SUPTER_BOOSTER", Boolean.FALSE, SettingsPrefs.settingsPrefs);
            if (!enabled) {
                PrefsUtil.put("ACCESSIBILITY_CARD_VALID", Boolean.FALSE, SettingsPrefs.settingsPrefs);
            }
        }
        super.onDestroy();
    }

    @OnClick(R.id.wifi_reminder_row)
    public void onClickWifiReminder() {
        // The new value is the inverse of the checkbox, not of the stored pref, so the display and
        // the stored value move together.
        boolean enable = !mWifiReminderCheckBox.isChecked();
        mWifiReminderCheckBox.setChecked(enable);
        mWifiReminderStatus.setText(enable ? R.string.on : R.string.off);
        SharedPreferences prefs = SettingsPrefs.settingsPrefs;
        PrefsUtil.put("WIFI_REMINDER", enable, SettingsPrefs.settingsPrefs);
    }

    @OnClick(R.id.real_time_protection_row)
    public void onClickRealTimeProtection() {
        boolean enable = !mRealTimeProtectionCheckBox.isChecked();
        mRealTimeProtectionCheckBox.setChecked(enable);
        mRealTimeProtectionStatus.setText(enable ? R.string.on : R.string.off);
        PrefsUtil.put("REALTIME_PROTECTION", enable, SettingsPrefs.settingsPrefs);
    }

    @OnClick(R.id.boost_reminder_row)
    public void onClickBoostReminder() {
        setBoostReminderState(!mBoostReminderCheckBox.isChecked());
    }

    @OnClick(R.id.uninstall_reminder_view)
    public void onClickUninstallReminder() {
        setUninstallReminderState(!mUninstallReminderCheckBox.isChecked(), true);
    }

    @OnClick(R.id.toggle_notification_row)
    public void onClickToggleNotification() {
        setToggleNotificationState(!mToggleNotificationCheckBox.isChecked());
    }

    @OnClick(R.id.about)
    public void onClickAbout() {
        Intent intent = new Intent();
        intent.setClass(this, AboutActivity.class);
        startActivitySafely(this, intent);
    }

    @OnClick(R.id.manage_subscription)
    public void onClickManage() {
        // When MembershipStore is enabled, the subscription page is opened with the sku and this
        // app's package; otherwise the general subscriptions page is opened.
        if (MembershipStore.isEnabled()) {
            openUrl("https://play.google.com/store/account/subscriptions?sku=" + subscriptionSku + "&package=com.ralretia.wifi");
        } else {
            openUrl("https://play.google.com/store/account/subscriptions");
        }
    }

    @OnClick(R.id.update)
    public void onClickUpdate() {
        String packageName = MyApp.instance.getPackageName();
        // Offline shows a toast and launches nothing.
        if (!NetworkUtils.isNetworkConnected()) {
            Toast.makeText(getApplicationContext(), R.string.disconnection, Toast.LENGTH_SHORT).show();
        } else {
            try {
                // With the Play Store installed, the market intent is pinned to the activity from
                // com.android.vending found by the query. NEW_TASK is needed because the start
                // goes through the application context. Without the store, the web listing is
                // opened instead. Any exception is swallowed.
                if (NetworkUtils.isPackageInstalled("com.android.vending")) {
                    String urlStr = "market://details?id=" + packageName;
                    Uri uri = Uri.parse(urlStr);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
                    for (int i = 0; i < list.size(); i++) {
                        String packageName2 = list.get(i).activityInfo.packageName;
                        if (packageName2.equals("com.android.vending")) {
                            intent.setComponent(new ComponentName("com.android.vending", list.get(i).activityInfo.name));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivitySafely(getApplicationContext(), intent);
                        }
                    }
                } else {
                    NetworkUtils.openUrl("http://play.google.com/store/apps/details?id=" + packageName);
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * A parse failure or a missing handler is printed rather than thrown, so the settings screen
     * stays open.
     */
    public final void openUrl(String str) {
        try {
            Uri uri = Uri.parse(str);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivitySafely(this, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
