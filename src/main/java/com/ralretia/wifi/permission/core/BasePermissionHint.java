/*
 * Base for the usage-access dialog: onViewCreated wires Cancel to dismiss and Allow to onAllow,
 * and the final onShown passes the shown event to the subclass's onShow. The dialog keeps a 24 dp
 * side margin.
 */
package com.ralretia.wifi.permission.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.ralretia.wifi.R;
import com.ralretia.wifi.permission.usagestats.UsageStatsPermissionHintActivity;
import com.ralretia.wifi.util.NetworkUtils;

import permissionhint.UsageStatsPermissionHelper;
import uidialog.BaseDialog;

/**
 * Asks for usage access before the boost. Allow opens the usage-access settings for result
 * (helper.requestCode) with UsageStatsPermissionHintActivity on top to guide the user; the answer
 * comes back in the activity's onActivityResult.
 */
public abstract class BasePermissionHint extends BaseDialog {
    public final UsageStatsPermissionHelper helper;

    public BasePermissionHint(UsageStatsPermissionHelper helper) {
        super(helper.activity);
        this.helper = helper;
    }

    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_permission_hint, null);
    }

    @Override
    public void onViewCreated(View view) {
        view.findViewById(R.id.permission_hint_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.permission_hint_allow).setOnClickListener(v -> onAllow());
    }

    @Override
    public int getHorizontalMargin() {
        return NetworkUtils.dpToPx(24f);
    }

    @Override
    public final void onShown() {
        onShow();
    }

    public abstract void onShow();

    public void onAllow() {
        // Dismissing first means the dialog is gone whether or not the settings screen can open.
        dismiss();
        Activity activity = helper.activity;
        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), helper.requestCode);
        } catch (ActivityNotFoundException e) {
            return;
        }
        // The 500 ms delay, posted on the decor view's main-thread queue, lets the settings screen
        // start first, so the guide activity opens on top of it.
        activity.getWindow().getDecorView().postDelayed(
                () -> activity.startActivity(new Intent(activity, UsageStatsPermissionHintActivity.class)), 500L);
    }
}
