package com.ralretia.wifi.module.boost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ads.AdPlacement;
import com.ralretia.wifi.R;
import com.ralretia.wifi.ad.AdHelper;
import com.ralretia.wifi.base.BaseActivity;
import com.ralretia.wifi.module.main.boost.BoostAppManager;

import java.util.Timer;

import app.billing.MembershipStore;
import app.boost.HostTask;
import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The boost scan (extra key_boost_result_type): the radar turns while BoostAppManager lists the
 * running apps (TaskRunnable 24 starts it), then the apps go to BoostActivity, or straight to the
 * result when there are none.
 */
public class BoostScanAnimatorActivity extends BaseActivity {
    @BindView(R.id.boost_scan_image)
    View mScanImage;

    public ObjectAnimator scanAnimator;
    public int resultType;
    public final Timer timer = new Timer(true);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost_scan);
        ButterKnife.bind(this);
        resultType = getIntent().getIntExtra("key_boost_result_type", 1);
        BoostAppManager.getInstance().loadApps();
        // The result's ads load while the scan runs: its interstitial ("2") and its native ad ("4").
        if (!MembershipStore.isMember()) {
            new AdPlacement("2").preload();
            AdHelper.preloadBoostResultAd(resultType);
        }
        timer.schedule(new HostTask(this, 24), 300L);
    }

    public void startScanAnimation() {
        scanAnimator = ObjectAnimator.ofFloat(mScanImage, View.ROTATION, 0f, 360f);
        scanAnimator.setDuration(1500L);
        scanAnimator.setRepeatCount(1);
        scanAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onScanFinished();
            }
        });
        scanAnimator.start();
    }

    public void onScanFinished() {
        if (isFinishing()) {
            return;
        }
        BoostAppManager manager = BoostAppManager.getInstance();
        // The radar keeps turning until the app list is in.
        if (manager.loading) {
            scanAnimator.start();
            return;
        }
        if (manager.apps.isEmpty()) {
            BoostResultActivity.start(this, 0, 0, resultType);
        } else {
            Intent intent = new Intent(this, BoostActivity.class);
            intent.putExtra("key_boost_result_type", resultType);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        if (scanAnimator != null) {
            scanAnimator.removeAllListeners();
            scanAnimator.cancel();
        }
        super.onDestroy();
    }
}
