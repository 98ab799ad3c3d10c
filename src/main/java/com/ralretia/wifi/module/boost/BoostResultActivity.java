package com.ralretia.wifi.module.boost;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralretia.wifi.R;
import com.ralretia.wifi.ad.AdHelper;
import com.ralretia.wifi.base.BaseBackActivity;

import app.adcallback.AdEventRouter;
import app.billing.MembershipStore;
import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The boost result under an overlaid title bar: the memory freed and how many apps were running
 * (-1 for either when nothing was measured), with the native ad of place "4" and, when one is
 * ready, the interstitial of place "2".
 */
public class BoostResultActivity extends BaseBackActivity {
    @BindView(R.id.boost_result_text)
    TextView mResultText;
    @BindView(R.id.boost_result_desc)
    TextView mResultDesc;
    @BindView(R.id.ad_container)
    FrameLayout mAdContainer;

    public FirebaseAnalytics analytics;

    public static void start(Activity activity, int allSize, int selectSize, int launchSource) {
        Intent intent = new Intent(activity, BoostResultActivity.class);
        intent.putExtra("key_all_size", allSize);
        intent.putExtra("key_select_size", selectSize);
        intent.putExtra("key_boost_result_type", launchSource);
        activity.startActivity(intent);
    }

    /**
     * The title bar lies over the coloured header (BaseBackActivity.isTitleBarOverlay).
     */
    @Override
    public int getToolbarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public void setupContent(FrameLayout contentView) {
        View.inflate(this, R.layout.activity_boost_result, contentView);
        ButterKnife.bind(this);
        analytics = FirebaseAnalytics.getInstance(this);
        int allSize = getIntent().getIntExtra("key_all_size", -1);
        int selectSize = getIntent().getIntExtra("key_select_size", -1);
        int launchSource = getIntent().getIntExtra("key_boost_result_type", 1);
        if (selectSize < 0) {
            mResultText.setText(R.string.boost_result_optimized);
        } else {
            mResultText.setText(getString(R.string.boost_result_freed, selectSize));
        }
        if (allSize < 0) {
            mResultDesc.setVisibility(View.GONE);
        } else {
            mResultDesc.setText(getResources().getQuantityString(R.plurals.boost_result_apps, allSize, allSize));
        }
        if (!MembershipStore.isMember()) {
            AdHelper.showBoostResultAd(mAdContainer, launchSource, true);
            AdHelper.showBoostButtonAd(new FrameLayout(this), new AdEventRouter(this, 4), launchSource);
        }
    }

    @Override
    public void onDestroy() {
        // Leaving the result tells the main screen ("action_from_result") to show the network again.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_from_result"));
        super.onDestroy();
    }
}
