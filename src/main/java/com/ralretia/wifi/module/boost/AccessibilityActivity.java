package com.ralretia.wifi.module.boost;

import android.content.Intent;
import android.os.Bundle;

import com.ralretia.wifi.R;
import com.ralretia.wifi.base.BaseActivity;
import com.ralretia.wifi.model.AppInfo;
import com.ralretia.wifi.module.main.boost.BoostAppManager;

import java.util.ArrayList;

import app.adcallback.TaskRunnable;
import app.task.ForceStopHelper;
import app.task.SingletonHolder;
import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Super Boost: force-stops the apps checked on the boost list, one by one, through their Settings
 * details page (request code 133) and ForceStopAccessibilityService (TaskRunnable 22). Each
 * Settings page that closes, stopped or timed out, brings the next app.
 */
public class AccessibilityActivity extends BaseActivity {
    @BindView(R.id.super_boost_app_list)
    public SuperBoostAppListView appListView;

    public int launchSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessibility);
        ButterKnife.bind(this);
        launchSource = getIntent().getIntExtra("key_boost_result_type", 1);
        ArrayList<AppInfo> selected = new ArrayList<>();
        for (AppInfo app : BoostAppManager.getInstance().apps) {
            if (app.selected) {
                selected.add(app);
            }
        }
        appListView.setApps(selected);
        appListView.post(new TaskRunnable(this, 22));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 133) {
            appListView.post(new TaskRunnable(this, 22));
        }
    }

    /**
     * The exit animation has ended: the result shows the stopped apps and their memory.
     */
    public void onBoostFinished() {
        int memory = 0;
        for (AppInfo app : appListView.apps) {
            memory += app.memorySize;
        }
        BoostResultActivity.start(this, appListView.totalCount, memory, launchSource);
        finish();
    }

    @Override
    public void onDestroy() {
        ForceStopHelper helper = SingletonHolder.instance;
        // Leaving mid-run drops what is left, so the next run starts afresh.
        if (helper.activity == this) {
            helper.handler.removeCallbacks(helper.clickRunnable);
            helper.pendingApps.clear();
            helper.listeners.clear();
            helper.appInfo = null;
            helper.activity = null;
        }
        super.onDestroy();
    }
}
