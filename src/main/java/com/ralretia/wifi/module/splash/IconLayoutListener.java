/*
 * Runs once, on the splash icon's first layout. It records the navigation bar height, places the
 * loading drawable behind the icon on the icon's parent, and restarts the drawable's looping
 * animator. The rectangle passed in holds only the icon's size; its layout position is added here.
 */
package com.ralretia.wifi.module.splash;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import adcallback.LoadingDrawable;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.util.NetworkUtils;
import com.ralretia.wifi.util.PrefsUtil;
import app.settings.SettingsPrefs;

public final class IconLayoutListener implements View.OnLayoutChangeListener {

    public final SplashActivity activity;
    public final Rect bounds;

    public IconLayoutListener(SplashActivity activity, Rect bounds) {
        this.activity = activity;
        this.bounds = bounds;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        final SplashActivity activity = this.activity;
        // Removing itself first stops later layout passes from offsetting the shared rectangle
        // again and restarting the animator.
        activity.mIcon.removeOnLayoutChangeListener(this);
        int displayHeight = MyApp.instance.getResources().getDisplayMetrics().heightPixels;
        // Window height minus display height, e.g. a 2400 px decor view over a 2274 px display
        // gives 126 px; it is zero when the display height already covers the whole window.
        int navBarHeight = activity.getWindow().getDecorView().getHeight() - displayHeight;
        PrefsUtil.put("NAVIGATION_BAR_HEIGHT", navBarHeight, SettingsPrefs.settingsPrefs);
        Rect bounds = this.bounds;
        // left and top are the icon's position in its parent, so the rectangle moves into the
        // parent's coordinates, where the background drawable is drawn.
        bounds.offset(left, top);
        LoadingDrawable loadingDrawable = activity.loadingDrawable;
        loadingDrawable.bounds.set(bounds);
        NetworkUtils.setViewBackground((ViewGroup) activity.mIcon.getParent(),
                loadingDrawable);
        TitleFadeListener animatorListener = new TitleFadeListener(activity);
        ValueAnimator animator = loadingDrawable.animator;
        // Listeners are removed before cancel so that the old animator's cancel and end callbacks
        // do not fire.
        if (animator != null && animator.isRunning()) {
            loadingDrawable.animator.removeAllUpdateListeners();
            loadingDrawable.animator.removeAllListeners();
            loadingDrawable.animator.cancel();
            loadingDrawable.animator = null;
            loadingDrawable.invalidateSelf();
        }
        loadingDrawable.animatorListener = animatorListener;
        ValueAnimator newAnimator = ValueAnimator.ofInt(0, 1);
        loadingDrawable.animator = newAnimator;
        newAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingDrawable.animator.setStartDelay(300L);
        loadingDrawable.animator.addUpdateListener(loadingDrawable.updateListener);
        // A null interpolator makes the 0 to 1 animation run linearly.
        loadingDrawable.animator.setInterpolator(null);
        loadingDrawable.animator.start();
    }
}
