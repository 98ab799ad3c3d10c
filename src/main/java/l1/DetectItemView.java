package l1;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretia.wifi.R;

/**
 * One row of the detect list: the state icon and the title of its check. success holds the
 * check's result; done is set once the row has been shown finished.
 */
public final class DetectItemView extends LinearLayout {
    public final TextView title;
    public final AnimationState animationState;
    public boolean done;
    public boolean success;

    public DetectItemView(Context context, int titleRes) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.detect_item, this);
        title = findViewById(R.id.detect_item_title);
        title.setText(titleRes);
        animationState = new AnimationState((ImageView) findViewById(R.id.detect_item_icon));
        // Rows not yet reached are dimmed; the start listener shows them fully.
        setAlpha(0.4f);
    }

    /**
     * Pops the state icon in. finished is false when the row starts and true when it shows its
     * result.
     */
    public void runAnimation(boolean finished, Animator.AnimatorListener listener) {
        ImageView icon = animationState.icon;
        icon.setScaleX(0f);
        icon.setScaleY(0f);
        icon.animate().scaleX(1f).scaleY(1f).setDuration(finished ? 300L : 200L).setListener(listener).start();
    }
}
