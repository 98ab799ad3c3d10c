package com.ralretia.wifi.module.detect;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.AdPlacement;
import com.ralretia.wifi.R;
import com.ralretia.wifi.base.BaseActivity;
import com.ralretia.wifi.util.NetworkUtils;
import com.ralretia.wifi.util.PrefsUtil;

import java.util.HashSet;
import java.util.Set;

import app.billing.MembershipStore;
import app.storage.AnimationEndListener;
import butterknife.BindView;
import butterknife.ButterKnife;
import logging.LogUtil;

/**
 * Runs the Wi-Fi checks one row at a time (extra from_type tells where the user came from). When
 * the last row is done the screen fades out and AnimationEndListener 2 opens the result.
 */
public class DetectActivity extends BaseActivity {
    @BindView(R.id.detect_content)
    View mContent;
    @BindView(R.id.detect_text_view)
    DetectTextView mDetectTextView;
    @BindView(R.id.ad_container)
    FrameLayout mAdContainer;

    public String fromType;
    public boolean[] detectResult;
    public boolean windowFocused;
    public boolean pendingFinish;
    public final Runnable finishTask = this::finishDetect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detect);
        ButterKnife.bind(this);
        fromType = getIntent().getStringExtra("from_type");
        if (!MembershipStore.isMember()) {
            AdPlacement banner = new AdPlacement("9");
            banner.loadAndShow(mAdContainer);
            // The WiFi reminder's and the uninstall's runs end with the interstitial of place "1"
            // (AdHelper.hasDetectResultInterstitialAd), which loads while the checks run.
            if ("wifi_reminder_detect".equals(fromType) || "uninstall_detect".equals(fromType)) {
                new AdPlacement("1").preload();
            }
        }
        mDetectTextView.start();
    }

    /**
     * A finish flagged while the window had no focus runs once the focus is back.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        windowFocused = hasFocus;
        if (hasFocus && pendingFinish) {
            pendingFinish = false;
            postDelayed2(finishTask, 200L);
        }
    }

    public final void finishDetect() {
        recordDetectTime();
        mContent.animate().alpha(0f).setDuration(300L).setListener(new AnimationEndListener(this, 2)).start();
    }

    /**
     * Stores when this Wi-Fi was detected, as "ssid,time"; the Wi-Fi reminder skips a network
     * detected in the last 7 days.
     */
    public final void recordDetectTime() {
        String ssid = NetworkUtils.getWifiSsid();
        if ("unknown".equals(ssid)) {
            return;
        }
        HashSet<String> entries = new HashSet<>();
        for (Object entry : (Set) PrefsUtil.get("WIFI_DETECT_TIME_DATA", LogUtil.defaultValue, LogUtil.valueType)) {
            if (!((String) entry).startsWith(ssid + ",")) {
                entries.add((String) entry);
            }
        }
        entries.add(ssid + "," + System.currentTimeMillis());
        PrefsUtil.put("WIFI_DETECT_TIME_DATA", entries, LogUtil.valueType);
    }

    @Override
    public void onDestroy() {
        removeCallbacks2(finishTask);
        mDetectTextView.removeCallbacks(mDetectTextView.scrollTask);
        super.onDestroy();
    }
}
