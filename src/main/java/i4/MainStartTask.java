package i4;

import app.task.DispatchTask;

import com.ralretia.wifi.module.main.MainActivity;

/**
 * The main screen's 60 s refresh: task (DispatchTask case 4) re-reads the network state through
 * AppStateMonitor and posts itself again on activity 60 s later. MainActivity posts it on resume
 * and removes it on stop.
 */
public final class MainStartTask {
    public final MainActivity activity;
    public final DispatchTask task;

    public MainStartTask(MainActivity activity) {
        this.activity = activity;
        this.task = new DispatchTask(this, 4);
    }
}
