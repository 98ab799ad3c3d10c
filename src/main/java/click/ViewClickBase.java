package click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing click listener; the click goes to onViewClick.
 */
public abstract class ViewClickBase extends DebouncingOnClickListener {
    @Override
    public void doClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
    }
}
