package l1;

import android.widget.ImageView;

import com.ralretia.wifi.R;

/**
 * The state icon of one detect item: a grey dot while its check runs, then a green tick or a red
 * cross for its result.
 */
public final class AnimationState {
    public final ImageView icon;
    public boolean running;
    public boolean success;

    public AnimationState(ImageView icon) {
        this.icon = icon;
    }

    public void refresh() {
        icon.setImageResource(running ? R.drawable.detect_state_running
                : success ? R.drawable.detect_state_ok : R.drawable.detect_state_fail);
    }
}
