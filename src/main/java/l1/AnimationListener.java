package l1;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralretia.wifi.R;

/**
 * kind 0: the item starts, its check shows as running. kind 1: the item is done, a failed item
 * gets its title in red.
 */
public final class AnimationListener extends AnimatorListenerAdapter {
    public final DetectItemView view;
    public final int kind;

    public AnimationListener(DetectItemView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 0) {
            view.setAlpha(1f);
            view.animationState.running = true;
            view.animationState.refresh();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1 && !view.success) {
            view.title.setTextColor(view.getResources().getColor(R.color.detect_fail));
        }
    }
}
