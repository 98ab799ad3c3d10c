/*
 * Base for activities shown as floating dialogs. The final onCreate either finishes at once, when
 * shouldSkipDisplay is true and the app is in the foreground, or builds the view from
 * createContentView. It then sizes and styles the window from overridable hooks and schedules
 * autoCloseTask when getAutoCloseDelay is positive. onDestroy cancels that task. A back press that
 * is blocked shakes the content instead of closing.
 */
package com.ralretia.wifi.base;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.adcallback.TaskRunnable;

import butterknife.ButterKnife;

import com.ralretia.wifi.module.reminder.BoostReminderActivity;
import com.ralretia.wifi.module.reminder.WifiReminderActivity;
import com.ralretia.wifi.util.AppStateMonitor;
import com.ralretia.wifi.util.DelayedTaskRunner;
import com.ralretia.wifi.util.KeyframeFactory;
import com.ralretia.wifi.util.NetworkUtils;
import com.google.android.gms.measurement.internal.q_2;

public abstract class BaseDialogActivity extends BaseActivity {

    /**
     * Scheduled in onCreate only for a positive delay and cancelled in onDestroy, so it cannot
     * fire after the activity is gone.
     */
    public final TaskRunnable autoCloseTask = new TaskRunnable(this, 18);
    public View contentView;
    public ObjectAnimator rotationAnimator;
    /**
     * Set after the early finish so subclasses can tell that onContentReady and view setup never
     * ran.
     */
    public boolean closedEarly = false;

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations turns off the activity close transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onBackPressed() {
        if (isBackPressAllowed())
            super.onBackPressed();
        else {
            // back is blocked: shake the dialog instead
            if (rotationAnimator == null) {
                // Built lazily the first time and then reused; it animates contentView's rotation
                // through KeyframeFactory keyframes.
                final ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(contentView,
                        PropertyValuesHolder.ofKeyframe(View.ROTATION,
                                KeyframeFactory.create(new q_2(12))));
                // A null interpolator makes the animation linear, so the keyframes alone set the
                // shake's timing.
                anim.setInterpolator(null);
                anim.setDuration(1200);
                rotationAnimator = anim;
            }
            // Repeated presses during a shake do not restart it midway.
            if (!rotationAnimator.isRunning())
                rotationAnimator.start();
        }
    }

    public abstract View createContentView();

    public void onContentReady() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldSkipDisplay() && AppStateMonitor.isAppInForeground()) {
            finish();
            closedEarly = true;
            return;
        }
        contentView = createContentView();
        setContentView(contentView);

        final Window window = getWindow();
        // For a 1080 px screen and a 40 px margin, the window width is 1080 - (40 << 1) = 1000 px.
        window.setLayout(NetworkUtils.getScreenWidth() - (getHorizontalMargin() << 1),
                fillsHeight() ? ViewGroup.LayoutParams.MATCH_PARENT :
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(getWindowGravity());
        window.setFormat(getWindowFormat());
        window.setWindowAnimations(getWindowAnimation());
        window.setDimAmount(getDimAmount());
        setFinishOnTouchOutside(shouldFinishOnTouchOutside());

        final long delay = getAutoCloseDelay();
        if (delay > 0)
            DelayedTaskRunner.postDelayed(autoCloseTask, delay);
        // Binding happens after setContentView so that ButterKnife can find the views in the
        // dialog's content.
        ButterKnife.bind(this);
        onContentReady();
    }

    @Override
    public void onDestroy() {
        DelayedTaskRunner.cancel(autoCloseTask);
        super.onDestroy();
    }

    public boolean fillsHeight() {
        return this instanceof WifiReminderActivity;
    }

    public int getHorizontalMargin() {
        return 0;
    }

    public long getAutoCloseDelay() {
        return 0;
    }

    public int getWindowAnimation() {
        return android.R.style.Animation_Activity;
    }

    public float getDimAmount() {
        return 0.0F;
    }

    public int getWindowFormat() {
        return PixelFormat.RGBA_8888;
    }

    public int getWindowGravity() {
        return Gravity.CENTER;
    }

    public boolean shouldFinishOnTouchOutside() {
        return !(this instanceof BoostReminderActivity);
    }

    public boolean shouldSkipDisplay() {
        return false;
    }
}
