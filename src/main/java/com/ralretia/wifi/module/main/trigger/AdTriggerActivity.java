package com.ralretia.wifi.module.main.trigger;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.adcallback.AdEventRouter;
import app.adcallback.AdLayoutListener;
import app.task.DispatchTask;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralretia.wifi.R;
import com.ralretia.wifi.base.BaseActivity;

/**
 * The gift page behind the title bar's trigger item: the gift slides in (AdLayoutListener), then
 * DispatchTask 9 opens it: placement "7" for a non-member (christmas_gift_success when it loads,
 * christmas_gift_fail when not), the fail state for a member.
 */
public class AdTriggerActivity extends BaseActivity {
    public static int sourceType;

    public View topLayout;
    public View bottomLayout;
    public ImageView giftImage;
    public ImageView giftOverlay;
    public ViewGroup adContainer;
    public View failText;
    public FirebaseAnalytics analytics;
    public final AdEventRouter adListener = new AdEventRouter(this, 8);

    public boolean enterAnimStarted;
    public boolean adFailed;

    /** When the gift has slid in, it is opened. */
    public final Animator.AnimatorListener enterAnimListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            new DispatchTask(AdTriggerActivity.this, 9).run();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_trigger);
        analytics = FirebaseAnalytics.getInstance(this);
        topLayout = findViewById(R.id.top_layout);
        bottomLayout = findViewById(R.id.bottom_layout);
        giftImage = findViewById(R.id.gift_image);
        giftOverlay = findViewById(R.id.gift_overlay);
        adContainer = findViewById(R.id.ad_container);
        failText = findViewById(R.id.gift_fail_text);
        // The bottom part waits below the screen until an ad slides it in.
        bottomLayout.setTranslationY(getResources().getDisplayMetrics().heightPixels);
        topLayout.addOnLayoutChangeListener(new AdLayoutListener(this, 3));
    }

    public void showFailState() {
        failText.setVisibility(View.VISIBLE);
    }
}
