package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralretia.wifi.module.main.trigger.AdTriggerActivity;

/**
 * End of an animation on the gift page; kind 2: the ad part has slid in over the gift, whose part
 * is hidden now.
 */
public final class AnimatorListenerAction extends AnimatorListenerAdapter {
    public final AdTriggerActivity activity;
    public final int kind;

    public AnimatorListenerAction(AdTriggerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.topLayout.setVisibility(android.view.View.INVISIBLE);
    }
}
