/*
 * Binds the Settings layout to SettingsActivity. The checkboxes and status texts for the Wi-Fi,
 * boost and uninstall reminders, real-time protection and the notification switch go into the
 * activity's fields, along with the GDPR block. Eight views each get a SettingsClickHandler with
 * an index from 0 to 7 that tells them apart. Only the uninstall reminder row is both a field and
 * a click target; the other seven clickable rows are kept in this binding alone. unbind clears all
 * of it, once.
 */
package com.ralretia.wifi.module.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.settings.SettingsClickHandler;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretia.wifi.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private SettingsActivity target;

    /**
     * Each view_ field keeps one clicked view, so unbind can remove its listener.
     */
    private View view_uninstall_reminder_view;

    private View view_toggle_notification_row;

    private View view_wifi_reminder_row;

    private View view_boost_reminder_row;

    private View view_real_time_protection_row;

    private View view_update;

    private View view_about;

    private View view_manage_subscription;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Searching the decor view needs the content to be set already. Any missing id throws
        // IllegalStateException from findRequiredView, naming the field or method in its
        // description.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        View view;
        // The field-only lookups use findRequiredViewAsType, which finds and casts in one step; a
        // view of another class throws IllegalStateException.
        target.mWifiReminderCheckBox = Utils.findRequiredViewAsType(source, R.id.wifi_reminder_checkbox, "field 'mWifiReminderCheckBox'", CheckBox.class);
        target.mWifiReminderStatus = Utils.findRequiredViewAsType(source, R.id.wifi_reminder_status, "field 'mWifiReminderStatus'", TextView.class);
        target.mBoostReminderCheckBox = Utils.findRequiredViewAsType(source, R.id.boost_reminder_checkbox, "field 'mBoostReminderCheckBox'", CheckBox.class);
        target.mBoostReminderStatus = Utils.findRequiredViewAsType(source, R.id.boost_reminder_status, "field 'mBoostReminderStatus'", TextView.class);
        target.mRealTimeProtectionCheckBox = Utils.findRequiredViewAsType(source, R.id.real_time_protection_checkbox, "field 'mRealTimeProtectionCheckBox'", CheckBox.class);
        target.mRealTimeProtectionStatus = Utils.findRequiredViewAsType(source, R.id.real_time_protection_status, "field 'mRealTimeProtectionStatus'", TextView.class);
        // This view is both stored as mUninstallReminderView and clicked, so it is fetched once,
        // cast for the field and kept in view_uninstall_reminder_view for unbind.
        view = Utils.findRequiredView(source, R.id.uninstall_reminder_view, "field 'mUninstallReminderView' and method 'onClickUninstallReminder'");
        target.mUninstallReminderView = Utils.castView(view, R.id.uninstall_reminder_view, "field 'mUninstallReminderView'", RelativeLayout.class);
        view_uninstall_reminder_view = view;
        // Index 0 belongs to this row; the rows bound below take 1 to 7 in binding order, so each
        // listener is created with its own index.
        view.setOnClickListener(new SettingsClickHandler(target, 0));
        target.mUninstallReminderCheckBox = Utils.findRequiredViewAsType(source, R.id.uninstall_reminder_checkbox, "field 'mUninstallReminderCheckBox'", CheckBox.class);
        target.mUninstallReminderStatus = Utils.findRequiredViewAsType(source, R.id.uninstall_reminder_status, "field 'mUninstallReminderStatus'", TextView.class);
        target.mToggleNotificationCheckBox = Utils.findRequiredViewAsType(source, R.id.toggle_notification_checkbox, "field 'mToggleNotificationCheckBox'", CheckBox.class);
        target.mToggleNotificationStatus = Utils.findRequiredViewAsType(source, R.id.toggle_notification_status, "field 'mToggleNotificationStatus'", TextView.class);
        target.mGdpr = Utils.findRequiredViewAsType(source, R.id.gdpr, "field 'mGdpr'", LinearLayout.class);
        // Rows bound only for clicks have no field in the activity. Their views live only in these
        // private fields, which unbind needs to detach the listeners.
        view = Utils.findRequiredView(source, R.id.toggle_notification_row, "method 'onClickToggleNotification'");
        view_toggle_notification_row = view;
        view.setOnClickListener(new SettingsClickHandler(target, 1));
        view = Utils.findRequiredView(source, R.id.wifi_reminder_row, "method 'onClickWifiReminder'");
        view_wifi_reminder_row = view;
        view.setOnClickListener(new SettingsClickHandler(target, 2));
        view = Utils.findRequiredView(source, R.id.boost_reminder_row, "method 'onClickBoostReminder'");
        view_boost_reminder_row = view;
        view.setOnClickListener(new SettingsClickHandler(target, 3));
        view = Utils.findRequiredView(source, R.id.real_time_protection_row, "method 'onClickRealTimeProtection'");
        view_real_time_protection_row = view;
        view.setOnClickListener(new SettingsClickHandler(target, 4));
        view = Utils.findRequiredView(source, R.id.update, "method 'onClickUpdate'");
        view_update = view;
        view.setOnClickListener(new SettingsClickHandler(target, 5));
        view = Utils.findRequiredView(source, R.id.about, "method 'onClickAbout'");
        view_about = view;
        view.setOnClickListener(new SettingsClickHandler(target, 6));
        view = Utils.findRequiredView(source, R.id.manage_subscription, "method 'onClickManage'");
        view_manage_subscription = view;
        view.setOnClickListener(new SettingsClickHandler(target, 7));
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the clean-up makes a repeated unbind throw above instead of
        // clearing twice.
        this.target = null;

        target.mWifiReminderCheckBox = null;
        target.mWifiReminderStatus = null;
        target.mBoostReminderCheckBox = null;
        target.mBoostReminderStatus = null;
        target.mRealTimeProtectionCheckBox = null;
        target.mRealTimeProtectionStatus = null;
        target.mUninstallReminderView = null;
        target.mUninstallReminderCheckBox = null;
        target.mUninstallReminderStatus = null;
        target.mToggleNotificationCheckBox = null;
        target.mToggleNotificationStatus = null;
        target.mGdpr = null;

        // Each of the eight listeners is removed, so the views no longer reference
        // SettingsActivity through them.
        view_uninstall_reminder_view.setOnClickListener(null);
        view_uninstall_reminder_view = null;
        view_toggle_notification_row.setOnClickListener(null);
        view_toggle_notification_row = null;
        view_wifi_reminder_row.setOnClickListener(null);
        view_wifi_reminder_row = null;
        view_boost_reminder_row.setOnClickListener(null);
        view_boost_reminder_row = null;
        view_real_time_protection_row.setOnClickListener(null);
        view_real_time_protection_row = null;
        view_update.setOnClickListener(null);
        view_update = null;
        view_about.setOnClickListener(null);
        view_about = null;
        view_manage_subscription.setOnClickListener(null);
        view_manage_subscription = null;
    }
}
