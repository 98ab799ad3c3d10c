package androidx.constraintlayout.helper.widget;

import android.util.Log;

/**
 * Runs a queued task so that its failure does not stop the tasks after it.
 */
public final class SafeTask implements Runnable {
    public final Runnable task;
    public final int kind;

    public SafeTask(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (RuntimeException e) {
            Log.w("AdMobInitializer", "task failed", e);
        }
    }
}
