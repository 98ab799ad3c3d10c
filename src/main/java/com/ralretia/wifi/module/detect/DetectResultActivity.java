package com.ralretia.wifi.module.detect;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.internal.ads.AdPlacement;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralretia.wifi.R;
import com.ralretia.wifi.ad.AdHelper;
import com.ralretia.wifi.base.BaseBackActivity;

import app.adcallback.AdEventRouter;
import app.billing.MembershipStore;
import app.task.DispatchTask;
import butterknife.BindView;
import butterknife.ButterKnife;
import l1.DetectData;

/**
 * The detect result (extras key_data: each item's result, from_type). When the interstitial
 * (place "1") is showing, the result waits until it is closed; the native ad (place "3") comes
 * with the result.
 */
public class DetectResultActivity extends BaseBackActivity {
    public static int mode;

    @BindView(R.id.detect_result_title)
    TextView mResultTitle;
    @BindView(R.id.detect_result_list)
    LinearLayout mResultList;
    @BindView(R.id.detect_result_view)
    View mResultView;
    @BindView(R.id.ad_container)
    FrameLayout mAdContainer;

    public FirebaseAnalytics analytics;
    public String fromType;
    public boolean[] results;
    public boolean waitForAd;
    public boolean adFinished;
    public boolean adClosed;

    @Override
    public String getTitleText() {
        return getString(R.string.detect_result_title);
    }

    @Override
    public void setupContent(FrameLayout contentView) {
        View.inflate(this, R.layout.activity_detect_result, contentView);
        ButterKnife.bind(this);
        analytics = FirebaseAnalytics.getInstance(this);
        fromType = getIntent().getStringExtra("from_type");
        results = getIntent().getBooleanArrayExtra("key_data");
        if (!MembershipStore.isMember() && AdHelper.hasDetectResultInterstitialAd(fromType)) {
            waitForAd = true;
            AdPlacement interstitial = new AdPlacement("1");
            interstitial.adEventListener = new AdEventRouter(this, 5);
            interstitial.loadAndShow(new FrameLayout(this));
        }
        contentView.post(new DispatchTask(this, 1));
    }

    public void onAdFinished() {
        adFinished = true;
        mResultView.post(new DispatchTask(this, 1));
    }

    public void showResult() {
        int[] items = new DetectData().items;
        int failed = 0;
        for (int i = 0; i < items.length; i++) {
            boolean success = results != null && i < results.length && results[i];
            if (!success) {
                failed++;
            }
            View row = View.inflate(this, R.layout.detect_item, null);
            ((TextView) row.findViewById(R.id.detect_item_title)).setText(items[i]);
            ((ImageView) row.findViewById(R.id.detect_item_icon)).setImageResource(success ? R.drawable.detect_state_ok : R.drawable.detect_state_fail);
            mResultList.addView(row);
        }
        mResultTitle.setText(failed == 0 ? getString(R.string.detect_result_safe)
                : getResources().getQuantityString(R.plurals.detect_result_problems, failed, failed));
        mResultView.setVisibility(View.VISIBLE);
        if (!MembershipStore.isMember()) {
            AdHelper.showDetectResultAd(mAdContainer, fromType);
        }
    }

    @Override
    public void onDestroy() {
        // Leaving the result tells the main screen ("action_from_result") to show the network again.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_from_result"));
        super.onDestroy();
    }
}
