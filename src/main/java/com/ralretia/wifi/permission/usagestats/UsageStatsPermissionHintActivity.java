package com.ralretia.wifi.permission.usagestats;

import android.view.Gravity;
import android.view.View;

import com.ralretia.wifi.R;
import com.ralretia.wifi.base.BaseDialogActivity;

import permissionhint.UsageStatsClickListener;

/**
 * The guide laid over the usage-access settings: find this app and allow it. Its close icon and
 * its button both close it.
 */
public class UsageStatsPermissionHintActivity extends BaseDialogActivity {
    public static int hintType;

    @Override
    public View createContentView() {
        return View.inflate(this, R.layout.activity_usage_stats_hint, null);
    }

    @Override
    public void onContentReady() {
        contentView.findViewById(R.id.usage_hint_close).setOnClickListener(new UsageStatsClickListener(this, 0));
        contentView.findViewById(R.id.usage_hint_ok).setOnClickListener(new UsageStatsClickListener(this, 1));
    }

    @Override
    public int getWindowGravity() {
        return Gravity.BOTTOM;
    }
}
