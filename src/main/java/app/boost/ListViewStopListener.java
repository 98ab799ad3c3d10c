package app.boost;

import com.ralretia.wifi.module.boost.SuperBoostAppListView;

import app.listener.StopListener;

/**
 * Ties a force-stop run to the Super Boost app view that shows it; TaskRunnable 26 ends the view
 * when the run is over.
 */
public final class ListViewStopListener implements StopListener {
    public final SuperBoostAppListView listView;

    public ListViewStopListener(SuperBoostAppListView listView) {
        this.listView = listView;
    }
}
