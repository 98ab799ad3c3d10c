/*
 * Binds the Wi-Fi reminder's layout to WifiReminderActivity: each view is found by id in the
 * source and stored in the activity. The close icon and the detect button each get a
 * WifiReminderClickListener with index 0 or 1. unbind clears the fields and listeners, once only.
 */
package com.ralretia.wifi.module.reminder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretia.wifi.R;

import ui.reminder.WifiReminderClickListener;

public class WifiReminderActivity_ViewBinding implements Unbinder {
    private WifiReminderActivity target;

    private View view_wifi_reminder_close;

    private View view_detect;

    @UiThread
    public WifiReminderActivity_ViewBinding(WifiReminderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WifiReminderActivity_ViewBinding(WifiReminderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.wifi_reminder_close, "field 'mClose' and method 'onClickClose'");
        // castView throws IllegalStateException if the view with this id is not an ImageView, so
        // the layout and the field type must agree.
        target.mClose = Utils.castView(view, R.id.wifi_reminder_close, "field 'mClose'", ImageView.class);
        view_wifi_reminder_close = view;
        view.setOnClickListener(new WifiReminderClickListener(target, 0));
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", LinearLayout.class);
        target.mWifiName = Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'mWifiName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.detect, "field 'mDetect' and method 'onClickDetect'");
        target.mDetect = Utils.castView(view, R.id.detect, "field 'mDetect'", TextView.class);
        view_detect = view;
        view.setOnClickListener(new WifiReminderClickListener(target, 1));
        // mLogo and mContentView take the found view as a plain View, so no type check is made for
        // them.
        target.mLogo = Utils.findRequiredView(source, R.id.logo, "field 'mLogo'");
        target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiReminderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above and throw. The
        // listeners are then removed, so the close and detect views no longer hold the activity.
        this.target = null;

        target.mClose = null;
        target.mAdContainer = null;
        target.mWifiName = null;
        target.mDetect = null;
        target.mLogo = null;
        target.mContentView = null;

        view_wifi_reminder_close.setOnClickListener(null);
        view_wifi_reminder_close = null;
        view_detect.setOnClickListener(null);
        view_detect = null;
    }
}
