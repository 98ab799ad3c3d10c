package com.ralretia.wifi.module.boost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralretia.wifi.R;
import com.ralretia.wifi.model.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.adcallback.TaskRunnable;
import app.boost.HostTask;

/**
 * The Super Boost circle: every 3 s the next app's icon pops into its middle (TaskRunnable 25).
 * When the force-stop run is over (TaskRunnable 26, then message 100) the circle plays its exit
 * (TaskRunnable 27) and the screen moves on to the result.
 */
public final class SuperBoostAppListView extends FrameLayout {
    public final ArrayList<AppInfo> apps = new ArrayList<>();
    public final ArrayList<Drawable> icons = new ArrayList<>();
    public int totalCount;
    public int currentIndex;
    public boolean cancelled;
    public boolean completed;
    public Timer timer;
    public final View centerView;
    public final View circleView;
    public final View ringView;
    public final View haloView;
    public final ImageView iconView;

    public final Animator.AnimatorListener iconAnimListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            currentIndex++;
        }
    };

    public final Animator.AnimatorListener exitAnimListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (!cancelled) {
                ((AccessibilityActivity) getContext()).onBoostFinished();
            }
        }
    };

    public final Handler messageHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 100) {
            post(new TaskRunnable(this, 27));
        }
        return true;
    });

    public SuperBoostAppListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.super_boost_app_list, this);
        centerView = findViewById(R.id.super_boost_center);
        circleView = findViewById(R.id.super_boost_circle);
        ringView = findViewById(R.id.super_boost_ring);
        haloView = findViewById(R.id.super_boost_halo);
        iconView = findViewById(R.id.super_boost_icon);
    }

    public void setApps(List<AppInfo> list) {
        apps.clear();
        apps.addAll(list);
        icons.clear();
        for (AppInfo app : list) {
            icons.add(app.icon);
        }
        totalCount = apps.size();
        currentIndex = 0;
        timer = new Timer(true);
        timer.schedule(new HostTask(this, 25), 0L, 3000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelled = true;
        if (timer != null) {
            timer.cancel();
        }
        messageHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
