/*
 * Builds the boost screen in setupContent: the layout is inflated, ButterKnife binds the fields,
 * and AppRepository wraps BoostAppManager's apps. Row taps flip an app's selected flag and refresh
 * the count line. Both buttons act on the same items list, and the bottom banner loads only for
 * non-members.
 */
package com.ralretia.wifi.module.boost;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AdPlacement;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralretia.wifi.R;
import com.ralretia.wifi.base.BaseBackActivity;
import com.ralretia.wifi.model.AppInfo;
import com.ralretia.wifi.module.main.boost.BoostAppManager;
import com.ralretia.wifi.module.setting.SuperBoosterActivity;

import app.adcallback.AdEventRouter;
import app.adcallback.TaskRunnable;
import app.billing.MembershipStore;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The running apps BoostAppManager found, each checkable (extra key_boost_result_type is the launch
 * source). Boost stops the checked apps' background processes and opens the result
 * (TaskRunnable 23); Super Boost force-stops them through AccessibilityActivity once the
 * accessibility service is on, and until then opens its settings under the SuperBoosterActivity
 * banner. The banner ad of place "10" sits at the bottom.
 */
public class BoostActivity extends BaseBackActivity {
    @BindView(R.id.boost_app_list)
    ListView mListView;
    @BindView(R.id.boost_summary)
    TextView mSummary;
    @BindView(R.id.ad_container)
    FrameLayout mAdContainer;

    public FirebaseAnalytics analytics;
    public AppRepository appRepository;
    public int launchSource;

    @Override
    public String getTitleText() {
        return getString(R.string.boost_title);
    }

    @Override
    public void setupContent(FrameLayout contentView) {
        View.inflate(this, R.layout.activity_boost, contentView);
        // Binding must follow the inflate, because the bound views exist only once the layout is
        // in the content view.
        ButterKnife.bind(this);
        analytics = FirebaseAnalytics.getInstance(this);
        launchSource = getIntent().getIntExtra("key_boost_result_type", 1);
        // The adapter shares the AppInfo objects with BoostAppManager, so the selections made here
        // are the ones AccessibilityActivity later filters on.
        appRepository = new AppRepository(this, BoostAppManager.getInstance().apps);
        mListView.setAdapter(appRepository);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            AppInfo app = appRepository.items.get(position);
            app.selected = !app.selected;
            appRepository.notifyDataSetChanged();
            updateSummary();
        });
        updateSummary();
        if (!MembershipStore.isMember()) {
            AdPlacement banner = new AdPlacement("10");
            banner.adEventListener = new AdEventRouter(this, 3);
            banner.loadAndShow(mAdContainer);
        }
    }

    public final void updateSummary() {
        // With 3 of 7 apps checked, boost_summary is filled with 3 and 7.
        mSummary.setText(getString(R.string.boost_summary, appRepository.selectedCount(), appRepository.getCount()));
    }

    @OnClick(R.id.boost_button)
    public void onClickBoost() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (AppInfo app : appRepository.items) {
            if (app.selected) {
                // Only checked apps are stopped. The loop does not wait for each process, and the
                // result step is posted after it.
                manager.killBackgroundProcesses(app.packageName);
            }
        }
        // Posting to the list view runs the result step after the current click has been handled.
        mListView.post(new TaskRunnable(this, 23));
    }

    @OnClick(R.id.super_boost_button)
    public void onClickSuperBoost() {
        // With nothing checked, Super Boost does nothing, since AccessibilityActivity would
        // otherwise get an empty list.
        if (appRepository.selectedCount() == 0) {
            return;
        }
        if (ForceStopAccessibilityService.isEnabled(this)) {
            Intent intent = new Intent(this, AccessibilityActivity.class);
            intent.putExtra("key_boost_result_type", launchSource);
            startActivity(intent);
            // This screen closes so that going back from the force-stop run does not return to the
            // list.
            finish();
        } else {
            startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
            // The banner screen starts 500 ms later so that it opens above the accessibility
            // settings just launched.
            postDelayed2(() -> startActivity(new Intent(this, SuperBoosterActivity.class)), 500L);
        }
    }
}
