/*
 * Fades the splash title and description from transparent to fully opaque when the animation it is
 * attached to ends; the start callback does nothing.
 */
package com.ralretia.wifi.module.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.adcallback.SilentAnimatorListener;

public final class TitleFadeListener extends AnimatorListenerAdapter {

    public final SplashActivity activity;

    public TitleFadeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        final SplashActivity activity = this.activity;
        activity.mTitle.animate().alpha(1.0f).start();
        // Only the description's fade gets a listener; the title's fade uses the animator's
        // current one.
        activity.mDescription.animate().alpha(1.0f)
                .setListener(new SilentAnimatorListener()).start();
    }
}
