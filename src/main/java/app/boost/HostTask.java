package app.boost;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

import app.adcallback.TaskRunnable;

/**
 * A timer tick for a boost view or screen: each run posts TaskRunnable(this, type) on the main
 * thread, which acts on host.
 */
public final class HostTask extends TimerTask {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final Object host;
    public final int type;

    public HostTask(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void run() {
        MAIN.post(new TaskRunnable(this, type));
    }
}
