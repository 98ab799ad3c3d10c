package app.adcallback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener that ignores the end of the animation.
 */
public final class SilentAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Ending the animation triggers no work.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {}
}
