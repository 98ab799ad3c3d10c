/*
 * Sends main screen clicks to MainActivity. It opens detection with the tag "main_detect", or
 * opens boost with the activity's default boost type.
 */
package app.settings;

import android.view.View;

import click.ViewClickBase;

import com.ralretia.wifi.module.main.MainActivity;

/**
 * The main screen's two buttons (through MainActivity_ViewBinding): index 0 Detect, any other
 * index Boost.
 */
public final class ViewClickHandler extends ViewClickBase {
    public final int index;
    public final MainActivity activity;

    public ViewClickHandler(MainActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        switch (this.index) {
            case 0:
                activity.openDetect("main_detect");
                return;
            default:
                // defaultBoostType is read at click time, so a change made after this handler is
                // built still applies.
                activity.openBoost(activity.defaultBoostType);
                return;
        }
    }
}
