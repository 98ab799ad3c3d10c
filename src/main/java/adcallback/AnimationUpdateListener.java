package adcallback;

import android.animation.ValueAnimator;

import animation.ExitAnimationState;

import com.ralretia.wifi.module.main.network.NetworkCircleDrawable;

/**
 * Animator update listener; kind picks the target: 1 NetworkCircleDrawable (turned on by 2 degrees a
 * frame), 6 ExitAnimationState (moved on by the animated fraction).
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimationUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 1: {
                NetworkCircleDrawable drawable = (NetworkCircleDrawable) target;
                // The animator (TaskRunnable 9) only ticks, endlessly: each frame turns the circle on.
                drawable.rotation = (drawable.rotation + 2) % 360;
                drawable.invalidateSelf();
                break;
            }
            case 6:
                ((ExitAnimationState) target).update(animation.getAnimatedFraction());
                break;
            default:
                break;
        }
    }
}
